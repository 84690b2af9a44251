/*
 * Callback with no arguments that reports only whether a request succeeded or failed.
 */
package com.app.mobile1;

public interface RequestCallback {
    void onSuccess( );

    void onFailure();
}
