package com.app.mobile1;

/**
 * An observable that wraps an upstream source.
 */
public abstract class Observable2<T, U> extends ApiObservable<U> {
    public final ObservableOnSubscribe<T> source;

    public Observable2(ObservableOnSubscribe<T> source) {
        this.source = source;
    }
}
