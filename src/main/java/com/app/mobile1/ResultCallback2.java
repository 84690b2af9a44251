/*
 * Callback receiving a Disposable on result, or a cancellation notice.
 */
package com.app.mobile1;

public interface ResultCallback2 {
    void onResult(Disposable d);
    void onCancel();
}
