/*
 * Callbacks an observer receives: the subscription handle, values, an error, or completion.
 */
package com.app.mobile1;

public interface ValueObserver<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Disposable disposable);
}
