package com.app.mobile1;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Posts the auto-focus result to the registered handler after a delay.
 */

public final class CameraAutoFocusCallback implements Camera.AutoFocusCallback {

    /**
     * Each focus request needs a fresh setHandler call, because onAutoFocus clears the handler
     * after posting once. Later callbacks are only logged.
     */
    public static final String TAG = CameraAutoFocusCallback.class.getSimpleName();

    public Handler handler;
    public int messageWhat;

    /**
     * 设置接收对焦结果的 Handler 和消息 what
     */
    public void setHandler(Handler handlerIn, int messageWhatIn) {
        handler = handlerIn;
        messageWhat = messageWhatIn;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (null != handler) {
            Message message = handler.obtainMessage(messageWhat, success);
            // Deliver the result after 1.5 seconds; the handler is used only once.
            handler.sendMessageDelayed(message, 1500L);
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }

    }
}
