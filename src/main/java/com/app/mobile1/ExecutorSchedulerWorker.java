package com.app.mobile1;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorSchedulerWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;

    public volatile boolean disposed;

    public ExecutorSchedulerWorker(ThreadFactory factory) {
        executor = SchedulerPoolFactory.createScheduledExecutor(factory);
    }

    @Override
    public Disposable schedule(Runnable action) {
        return schedule(action, 0, null);
    }

    @Override
    public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable2.INSTANCE;
        }

        return scheduleActual(action, delayTime, unit, null);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    /**
     * Schedules the given runnable on the underlying executor directly or, if a
     * parent is given, tracked by that parent.
     *
     * @param action     the Runnable to schedule
     * @param delayTime  the delay time
     * @param unit       the delay unit
     * @param parent     optional tracking parent
     * @return the DisposableRunnableTask instance
     */
    public DisposableRunnableTask scheduleActual(final Runnable action, long delayTime, TimeUnit unit, DateRule parent) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(action);

        DisposableRunnableTask run = new DisposableRunnableTask(decoratedRun, parent);

        if (parent != null) {
            if (!parent.isBlocked(run)) {
                return run;
            }
        }

        Future<?> f;
        try {
            if (delayTime <= 0) {
                f = executor.submit((Callable<Object>)run);
            } else {
                f = executor.schedule((Callable<Object>)run, delayTime, unit);
            }
            run.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                parent.isMarked(run);
            }
            RxJavaPlugins.onError(ex);
        }
        return run;
    }

    /**
     * Schedules a single task directly on the underlying executor.
     * @param decoratedRun the task to schedule
     * @param initialDelay the initial delay
     * @param unit the time unit
     * @return the Disposable that lets one cancel this particular task.
     */
    public Disposable scheduleDirect(Runnable decoratedRun, long initialDelay, TimeUnit unit) {
        ScheduledDirectTask sr = new ScheduledDirectTask(RxJavaPlugins.onSchedule(decoratedRun));
        try {
            Future<?> f;
            if (initialDelay <= 0) {
                f = executor.submit(sr);
            } else {
                f = executor.schedule(sr, initialDelay, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable2.INSTANCE;
        }

        return sr;
    }

    /**
     * Schedules a task at a fixed or a variable rate.
     * @param decoratedRun the task to schedule
     * @param initialDelay the initial delay
     * @param period the period at which the task should re-occur, pass zero or a negative value to indicate
     *               a one-time shot.
     * @param unit the time unit
     * @return the Disposable that lets one cancel this particular task.
     */
    public Disposable schedulePeriodicDirect(Runnable decoratedRun, long initialDelay, long period, TimeUnit unit) {
        Runnable task = RxJavaPlugins.onSchedule(decoratedRun);
        if (period <= 0L) {
            CancellableTask random = new CancellableTask(task, executor);
            try {
                Future<?> f;
                if (initialDelay <= 0) {
                    f = executor.submit(random);
                } else {
                    f = executor.schedule(random, initialDelay, unit);
                }

                random.setFirstFuture(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable2.INSTANCE;
            }
            return random;
        }
        PeriodicRunnable periodicRunnable = new PeriodicRunnable(task);
        try {
            Future<?> f = executor.scheduleAtFixedRate(periodicRunnable, initialDelay, period, unit);
            periodicRunnable.setFuture(f);
            return periodicRunnable;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable2.INSTANCE;
        }
    }

    public void shutdown() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
