/*
 * A Runnable that can be disposed and that keeps its state in three atomic slots: a parent
 * DateRule, the Future it was scheduled as, and the thread currently running it. Each of run,
 * dispose and setFuture uses compareAndSet to move a slot to one of the marker objects. A call
 * that comes later sees the marker and either stops or applies the cancel it records. Both
 * finishing and disposing call the parent's isAllowed with this task, and the parent slot can be
 * claimed only once, so that call happens at most once.
 */
package com.app.mobile1;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableRunnableTask extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {

    private static final long serialVersionUID = -6120223772001106981L;

    /**
     * Stored in the parent slot once this task has been disposed.
     */
    public static final Object PARENT_DISPOSED = new Object();

    /**
     * Disposed from the thread running this task; the future is cancelled without interruption.
     */
    public static final Object CANCELLED = new Object();

    /**
     * Disposed from another thread; the future is cancelled with interruption.
     */
    public static final Object CANCELLED_INTERRUPT = new Object();

    /**
     * This task finished.
     */
    public static final Object FINISHED = new Object();

    public final Runnable actual;

    public DisposableRunnableTask(Runnable actual, DateRule parent) {
        // Slots: 0 = parent, 1 = future, 2 = running thread.
        super(3);
        this.actual = actual;
        lazySet(0, parent);
    }

    /**
     * If dispose ran before the future was known, the cancel it recorded is applied here to the
     * new future with the same interrupt choice. After the task has finished, the future is not
     * stored.
     */
    public void setFuture(Future<?> future) {
        for (;;) {
            Object o = get(1);
            if (o == FINISHED) {
                break;
            }
            if (o == CANCELLED) {
                future.cancel(false);
                break;
            }
            if (o == CANCELLED_INTERRUPT) {
                future.cancel(true);
                break;
            }

            if (compareAndSet(1, o, future)) {
                break;
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        for (;;) {
            Object f = get(1);
            if (f == FINISHED || f == CANCELLED || f == CANCELLED_INTERRUPT) {
                break;
            }
            // The running-thread slot is null before and after run, so interruption is requested
            // whenever the caller is not the thread inside run. Disposing from within the task
            // itself does not interrupt its own thread.
            boolean mayInterruptIfRunning = get(2) != Thread.currentThread();

            Object newState = mayInterruptIfRunning ? CANCELLED_INTERRUPT : CANCELLED;
            if (compareAndSet(1, f, newState)) {
                // A null future means setFuture has not happened yet. It will find the cancel
                // marker and cancel the future itself.
                if (f != null) {
                    ((Future<?>)f).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }

        for (;;) {
            Object o = get(0);
            // A null parent was never given, and a marker means the parent slot was already
            // claimed, so there is no parent left to call.
            if (o == FINISHED || o == PARENT_DISPOSED || o == null) {
                break;
            }

            if (compareAndSet(0, o, PARENT_DISPOSED)) {
                ((DateRule)o).isAllowed(this);
                break;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Object o = get(0);
        return o == PARENT_DISPOSED || o == FINISHED;
    }

    @Override
    public void run() {
        // The thread is published so that a concurrent dispose can tell whether it is being called
        // from inside the task.
        lazySet(2, Thread.currentThread());
        try {
            try {
                actual.run();
            } catch (Throwable ex) {
                RxJavaPlugins.onError(ex);
            }
        } finally {
            lazySet(2, null);
            Object o = get(0);
            // If dispose already claimed the parent slot, the parent is not called a second time.
            if (o != PARENT_DISPOSED && compareAndSet(0, o, FINISHED)) {
                if (o != null) {
                    ((DateRule)o).isAllowed(this);
                }
            }

            for (;;) {
                o = get(1);
                // Cancel markers are left in place so that a later setFuture still cancels the
                // future. Any other value, a stored future or null, becomes FINISHED.
                if (o == CANCELLED || o == CANCELLED_INTERRUPT || compareAndSet(1, o, FINISHED)) {
                    break;
                }
            }
        }
    }
}
