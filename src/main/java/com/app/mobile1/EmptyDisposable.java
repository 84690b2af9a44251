package com.app.mobile1;

/**
 * Empty stand-in for a released upstream and downstream: disposing it does nothing, and it drops
 * every signal.
 */
public enum EmptyDisposable implements Disposable, ValueObserver<Object> {
    INSTANCE;

    @SuppressWarnings("unchecked")
    public static <T> ValueObserver<T> asObserver() {
        return (ValueObserver<T>) INSTANCE;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public void onSubscribe(Disposable d) {
        d.dispose();
    }

    @Override
    public void onNext(Object t) {
    }

    @Override
    public void onError(Throwable t) {
        RxJavaPlugins.reportError(t);
    }

    @Override
    public void onComplete() {
    }
}
