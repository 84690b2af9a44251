package com.app.mobile1;

import android.os.Looper;

/**
 * View listeners may only be set on the main thread; an observer subscribed elsewhere gets an
 * error instead.
 */
public final class ObserverChecks {

    private ObserverChecks() {
    }

    public static boolean verify(ValueObserver<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
