/*
 * Callback that reports whether a connection succeeded, or that it failed with an integer error
 * code.
 */
package com.app.mobile1;

public interface ConnectionCallback {
    void onSuccess();
    void onFailure(int iErrorCode);
}
