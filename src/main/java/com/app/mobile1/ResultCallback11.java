/*
 * Receives either a result of type T or an error code with a message.
 */
package com.app.mobile1;

public interface ResultCallback11<T> {
    void onSuccess(T response);

    void onFailed(int errorCode, String errorMsg);
}
