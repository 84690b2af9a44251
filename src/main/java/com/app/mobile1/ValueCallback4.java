/*
 * Generic single-method callback that hands one value of type T to its receiver.
 */
package com.app.mobile1;

public interface ValueCallback4<T> {

    void accept(T instance);

}
