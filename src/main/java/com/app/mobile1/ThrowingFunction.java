/*
 * Function from T to R whose apply may throw any checked exception.
 */
package com.app.mobile1;

public interface ThrowingFunction<T,R> {
    R apply(T t) throws Exception;
}
