package com.app.mobile1;

/**
 * Receives the parsed result of a request, or the error code and message when it fails.
 */
public interface HttpCallback<T> {
    void onSuccess(T t);

    void onFailed(int code, String msg);
}
