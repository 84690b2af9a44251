/*
 * Observer contract with subscription, error and completion callbacks; subscription supplies a
 * Disposable.
 */
package com.app.mobile1;

public interface ResultObserver<T> {

    void onSubscribe(Disposable d);

    void onError(Throwable e);

    void onComplete();
}
