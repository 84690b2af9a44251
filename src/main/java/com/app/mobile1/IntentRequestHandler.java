package com.app.mobile1;

import android.app.Activity;
import android.content.Intent;

public class IntentRequestHandler implements IntentHandler{

    public Activity activity;

    public ActivityCallback callback;

    public IntentRequestHandler(Activity activity, ActivityCallback callback){
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void handleIntent(Intent data){

    }

    @Override
    public int getRequestCode(){
        // Fixed request code. handleIntent and clear do nothing.
        return 9;
    }

    @Override
    public void clear() {
    }
}
