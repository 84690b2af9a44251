/*
 * Passes a connection result into a StatefulLiveData<Boolean> held only weakly: success posts
 * true, and failure posts the error code with a fixed message. If the LiveData has been collected,
 * the result is dropped.
 */
package com.app.mobile1;

import java.lang.ref.WeakReference;

public class WeakBooleanCallback implements ConnectionCallback {
    public WeakReference<StatefulLiveData<Boolean>> callbackRef;

    public WeakBooleanCallback(StatefulLiveData<Boolean> callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onSuccess() {
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().postItem(true);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().postStatus(errorCode, "链接失败 ");
        }
    }
}
