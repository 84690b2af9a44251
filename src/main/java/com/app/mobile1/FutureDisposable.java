/*
 * Cancellable handle around a Future kept in an atomic reference, with two sentinel tasks,
 * FINISHED and DISPOSED, that mark end states. setFuture installs a future by compare-and-set
 * unless an end state is already present; if disposal came first, the new future is cancelled at
 * once. dispose swaps in DISPOSED and cancels the previous future. It interrupts that future only
 * when called from a thread other than runner.
 */
package com.app.mobile1;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    public static final FutureTask<Void> FINISHED = new FutureTask<>(EmptyRunnable.EMPTY, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<>(EmptyRunnable.EMPTY, null);
    private static final long serialVersionUID = 1811839108042568751L;
    public final Runnable runnable;

    public Thread runner;

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future<?> f) {
        for (; ; ) {
            Future<?> current = get();
            if (current == FINISHED) {
                return;
            }
            if (current == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(current, f)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED && compareAndSet(f, DISPOSED)) {
            if (f != null) {
                f.cancel(runner != Thread.currentThread());
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }
}
