package com.app.mobile1;

/**
 * Wraps a Subscribable and exposes it as an ObservableBase.
 *
 * @param <T> the output type
 */
public final class SourceObservable<T> extends Flow<T> {

    /** The wrapped source. */
    public final Subscribable<? extends T> source;

    public SourceObservable(Subscribable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ResultObserver3<? super T> observer) {
        source.subscribe(observer);
    }
}
