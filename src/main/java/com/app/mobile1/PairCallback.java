/*
 * Generic callback that receives two values of independent types in a single call.
 */
package com.app.mobile1;

public interface PairCallback<T, K> {
    void call(T s, K k);
}
