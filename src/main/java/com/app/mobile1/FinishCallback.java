/*
 * Callback with no arguments, signalling that something finished.
 */
package com.app.mobile1;

public interface FinishCallback {

    void onFinished();

}
