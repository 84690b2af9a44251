package com.app.mobile1;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A runnable repeated at a fixed rate straight on an executor. A run that throws ends the
 * repetition and the error goes to RxJavaPlugins; disposing it cancels its future, interrupting
 * a running thread unless the dispose comes from that thread itself.
 */
public final class PeriodicRunnable implements Runnable, Disposable {
    public final Runnable runnable;
    public final AtomicReference<Future<?>> future = new AtomicReference<>();
    public volatile Thread runner;

    public PeriodicRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            Future<?> f = future.getAndSet(ScheduledDirectTask.FINISHED);
            if (f != null && f != ScheduledDirectTask.FINISHED && f != ScheduledDirectTask.DISPOSED) {
                f.cancel(false);
            }
            RxJavaPlugins.onError(ex);
        }
    }

    public void setFuture(Future<?> f) {
        while (true) {
            Future<?> current = future.get();
            if (current == ScheduledDirectTask.FINISHED) {
                f.cancel(false);
                return;
            }
            if (current == ScheduledDirectTask.DISPOSED) {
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
        Future<?> f = future.getAndSet(ScheduledDirectTask.DISPOSED);
        if (f != null && f != ScheduledDirectTask.FINISHED && f != ScheduledDirectTask.DISPOSED) {
            f.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        Future<?> f = future.get();
        return f == ScheduledDirectTask.FINISHED || f == ScheduledDirectTask.DISPOSED;
    }
}
