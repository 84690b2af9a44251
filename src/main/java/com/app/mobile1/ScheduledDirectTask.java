package com.app.mobile1;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A runnable scheduled straight on an executor. Disposing it cancels its future: before it runs,
 * it never runs; while it runs, its thread is interrupted unless the dispose comes from that
 * thread itself.
 */
public final class ScheduledDirectTask implements Callable<Void>, Disposable {
    public static final Future<?> FINISHED = new FutureTask<Void>(() -> null);
    public static final Future<?> DISPOSED = new FutureTask<Void>(() -> null);

    public final Runnable runnable;
    public final AtomicReference<Future<?>> future = new AtomicReference<>();
    public volatile Thread runner;

    public ScheduledDirectTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Void call() {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } catch (Throwable ex) {
            RxJavaPlugins.onError(ex);
        } finally {
            future.lazySet(FINISHED);
            runner = null;
        }
        return null;
    }

    public void setFuture(Future<?> f) {
        while (true) {
            Future<?> current = future.get();
            if (current == FINISHED) {
                return;
            }
            if (current == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (future.compareAndSet(current, f)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        Future<?> f = future.get();
        if (f != FINISHED && f != DISPOSED) {
            f = future.getAndSet(DISPOSED);
            if (f != null && f != FINISHED && f != DISPOSED) {
                f.cancel(runner != Thread.currentThread());
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Future<?> f = future.get();
        return f == FINISHED || f == DISPOSED;
    }
}
