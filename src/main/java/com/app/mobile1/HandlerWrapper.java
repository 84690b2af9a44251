/*
 * Forwards intent handling, login and platform-type queries to a handler that CurveFactory chooses
 * from the activity, request code and callback given at construction. Each call is guarded so that
 * an absent handler is tolerated.
 */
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
        // A null delegate turns every call into a no-op, and getPlatformType then returns -1.
        if (delegate != null) {
            delegate.handleIntent(data);
        }
    }

    @Override
    public int getPlatformType() {
        if (delegate != null) {
            return delegate.getPlatformType();
        }
        return -1;
    }

    @Override
    public void login() {
        if (delegate != null) {
            delegate.login();
        }
    }
}
