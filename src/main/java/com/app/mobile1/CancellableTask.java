/*
 * Runs a Runnable on an ExecutorService again and again: each call runs the task and then submits
 * this same object once more, so it keeps rescheduling itself until it is disposed or the task
 * throws. Two atomic slots hold futures: one stored through setFirstFuture, and one for the latest
 * self-resubmission. dispose swaps both slots to the shared DISPOSED sentinel and cancels whatever
 * they held. A future offered to either slot after disposal is cancelled at once instead of
 * stored.
 */
package com.app.mobile1;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask implements Callable<Void>, Disposable {

    public final Runnable task;

    /**
     * Thread currently inside call, or null between runs; the cancel calls compare it with the
     * current thread so that a run which disposes itself is not interrupted.
     */
    public Thread runner;

    /**
     * Sentinel that dispose writes into both slots; it is never run, only compared by identity.
     */
    public static final FutureTask<Void> DISPOSED = new FutureTask<>(EmptyRunnable.EMPTY_RUNNABLE, null);

    public final AtomicReference<Future<?>> firstFuture;
    public final AtomicReference<Future<?>> secondFuture;

    public final ExecutorService executor;

    public CancellableTask(Runnable task, ExecutorService executorService) {
        this.task = task;
        this.firstFuture = new AtomicReference<>();
        this.secondFuture = new AtomicReference<>();
        executor = executorService;
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            task.run();
            // Resubmitting only after the task returns means the next run starts after this one
            // ends; if task.run throws, the catch skips this step and the chain stops.
            setSecondFuture(this.executor.submit(this));
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    public void setFirstFuture(Future<?> future) {
        // Compare-and-set retry loop: if dispose runs between get and compareAndSet, the CAS
        // fails, and the next pass sees DISPOSED and cancels the new future instead of storing it.
        for (; ; ) {
            Future<?> a = firstFuture.get();
            if (a == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (firstFuture.compareAndSet(a, future)) {
                return;
            }
        }
    }

    public void setSecondFuture(Future<?> future) {
        for (; ; ) {
            Future<?> a = secondFuture.get();
            if (a == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (secondFuture.compareAndSet(a, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // getAndSet swaps atomically, so each held future is cancelled at most once; a second
        // dispose reads DISPOSED and skips the cancel.
        Future<?> a = firstFuture.getAndSet(DISPOSED);
        if (a != null && a != DISPOSED) {
            a.cancel(runner != Thread.currentThread());
        }
        a = secondFuture.getAndSet(DISPOSED);
        if (a != null && a != DISPOSED) {
            a.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // dispose sets this slot before the second one, so this reports true from the first step
        // of dispose onward.
        return firstFuture.get() == DISPOSED;
    }
}
