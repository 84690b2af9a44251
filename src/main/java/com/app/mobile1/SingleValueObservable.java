/*
 * Lets a subclass attach the observer through subscribeSource, then pushes the current value from
 * getValue to it with onNext, in that order.
 */
package com.app.mobile1;

public abstract class SingleValueObservable<T> extends ApiObservable<T> {
    public abstract void subscribeSource(ValueObserver<? super T> observer);

    public abstract T getValue();

    @Override
    public final void subscribeActual(final ValueObserver<? super T> observer) {
        subscribeSource(observer);
        observer.onNext(getValue());
    }
}
