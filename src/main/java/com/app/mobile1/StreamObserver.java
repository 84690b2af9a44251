/*
 * Callback for a stream of values of type T, with separate error and completion calls.
 */
package com.app.mobile1;

public interface StreamObserver<T> {

    void onNext(T response);

    void onError(Throwable t);

    void onComplete();
}
