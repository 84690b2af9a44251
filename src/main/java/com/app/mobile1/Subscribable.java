/*
 * Declares a single subscribe method that takes an observer of T or of a supertype of T.
 */
package com.app.mobile1;

public interface Subscribable<T> {
    void subscribe(ResultObserver3<? super T> observer);

}
