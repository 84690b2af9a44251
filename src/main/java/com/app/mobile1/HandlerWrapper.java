package com.app.mobile1;

import android.app.Activity;
import android.content.Intent;

public class HandlerWrapper implements IntentHandler {

    public IntentHandler delegate;

    public HandlerWrapper(Activity activity, int requestCode, ActivityCallback callback) {
        delegate = CurveFactory.create(activity, requestCode, callback);
    }

    @Override
    public void handleIntent(Intent data) {
        // A null delegate turns every call into a no-op, and getResultCode then returns -1.
        if (delegate != null) {
            delegate.handleIntent(data);
        }
    }

    @Override
    public int getResultCode() {
        if (delegate != null) {
            return delegate.getResultCode();
        }
        return -1;
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }
}
