/*
 * Observable that emits one fixed value: each subscriber's ScalarDisposable is run right after
 * onSubscribe, and call() returns the same value without subscribing.
 */
package com.app.mobile1;

public final class JustSingle<T> extends ApiObservable<T> implements NonThrowingCallable<T>{

    public final T value;

    public JustSingle(T value) {
        this.value = value;
    }


    @Override
    public void subscribeActual(ValueObserver<? super T> s) {
        ScalarObservables.ScalarDisposable<T> sd = new ScalarObservables.ScalarDisposable<>(s, value);
        s.onSubscribe(sd);
        sd.run();
    }

    @Override
    public T call() {
        return value;
    }

}
