package com.app.mobile1;

/**
 * Anything an observer can subscribe to.
 */
public interface ApiObservableSource<T> {
    void subscribe(ValueObserver<? super T> observer);
}
