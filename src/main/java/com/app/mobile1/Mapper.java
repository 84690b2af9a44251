/*
 * Turns an ApiObservable of T into a result of type R.
 */
package com.app.mobile1;

public interface Mapper<T, R> {
    R apply(ApiObservable<T> apiObservable);
}
