package com.app.mobile1;

/**
 * A Disposable that holds nothing, and the helpers that end an observer at once with it.
 */
public enum EmptyDisposable2 implements Disposable {
    INSTANCE;

    public static void complete(ValueObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void error(Throwable e, ValueObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }
}
