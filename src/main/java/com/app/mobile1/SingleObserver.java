package com.app.mobile1;

/**
 * Receives a single value or an error.
 *
 * @param <T> the received value type
 */
public interface SingleObserver<T> {

    /**
     * Receives the Disposable of the subscription.
     *
     * @param d the Disposable instance
     */
    void onSubscribe(Disposable d);

    /**
     * Receives the single value.
     * @param value the single value
     */
    void onSuccess(T value);

    /**
     * Receives the error.
     * @param e the exception
     */
    void onError(Throwable e);

}
