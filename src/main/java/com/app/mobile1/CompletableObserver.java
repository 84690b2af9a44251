package com.app.mobile1;

/**
 * Observes a source that ends with completion or an error and carries no value.
 */
public interface CompletableObserver {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
