package com.app.mobile1;

/**
 * Takes the values of a typed request.
 */
public interface BaseRequestCallback<T> {
    boolean offer(T e);
}
