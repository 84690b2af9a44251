/*
 * Keeps the activity and callback it is built with in public fields; none of its own methods reads
 * them.
 */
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
    public int getPlatformType(){
        // Fixed request code. handleIntent and login do nothing.
        return 9;
    }

    @Override
    public void login() {
    }
}
