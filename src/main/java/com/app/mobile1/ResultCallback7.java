/*
 * Generic one-method callback that takes a single T value, so it can be written as a lambda.
 */
package com.app.mobile1;

public interface ResultCallback7<T> {
    void call(T value);
}
