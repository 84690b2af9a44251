/*
 * An observable that completes at once without emitting anything; its callable form returns null.
 */
package com.app.mobile1;

public final class EmptyPublisher extends ApiObservable<Object> implements NonThrowingCallable<Object> {

    public static final ApiObservable<Object> INSTANCE = new EmptyPublisher();

    @Override
    public void subscribeActual(ValueObserver<? super Object> observer) {
        EmptyDisposable2.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
