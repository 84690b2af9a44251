package com.app.mobile1;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its Runnable when it is disposed, once, however often dispose is called.
 */
public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public void dispose() {
        Runnable run = getAndSet(null);
        if (run != null) {
            run.run();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
