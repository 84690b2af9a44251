package com.app.mobile1;

/**
 * Hands one value of type T back to the caller; a Callback4<Void> only signals completion and
 * gets null.
 */
public interface Callback4<T> {
    void onResult(T data);
}
