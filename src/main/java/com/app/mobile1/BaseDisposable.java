package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A subscription to a view's events: disposed once, and its onDispose, which detaches the
 * listener, runs on the main thread.
 */
public abstract class BaseDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                new Handler(Looper.getMainLooper()).post(this::onDispose);
            }
        }
    }

    public abstract void onDispose();
}
