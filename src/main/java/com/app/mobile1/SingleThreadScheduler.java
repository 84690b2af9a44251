/*
 * Runs Runnables on one ScheduledExecutorService held in an AtomicReference, created once by the
 * constructor from a thread factory. Every worker from createWorker wraps that same executor and
 * tracks its own tasks, so disposing a worker disposes its tasks. scheduleDirect and
 * schedulePeriodically bypass workers. Runnables that reach the executor first pass through
 * RxJavaPlugins.onSchedule. If the executor rejects one, the exception goes to
 * RxJavaPlugins.onError and EmptyDisposable2.INSTANCE is returned.
 */
package com.app.mobile1;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleThreadScheduler extends Scheduler {
    public static final RxThreadFactory SINGLE_THREAD_FACTORY;
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    public final AtomicReference<ScheduledExecutorService> executor;
    public final ThreadFactory threadFactory;

    public static final class SingleWorker extends Worker {
        public final ScheduledExecutorService executor;
        /**
         * Volatile so that a dispose on one thread is seen by schedule calls on another.
         */
        public volatile boolean disposed;
        /**
         * Holds every task this worker has scheduled, so dispose can dispose them together.
         */
        public final CompositeDisposable tasks;

        public SingleWorker(ScheduledExecutorService scheduledExecutorService) {
            this.executor = scheduledExecutorService;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (this.disposed) {
                // A disposed worker schedules nothing and hands back the shared empty disposable.
                return EmptyDisposable2.INSTANCE;
            }
            Runnable runnable1 = RxJavaPlugins.onSchedule(runnable);
            DisposableRunnableTask disposableRunnableTask = new DisposableRunnableTask(runnable1, this.tasks);
            // The task is added before submission, so a dispose that races with it still reaches
            // the task.
            this.tasks.add(disposableRunnableTask);
            try {
                // A delay of 0 or less runs the task as soon as possible; a positive delay
                // schedules it for later.
                disposableRunnableTask.setFuture(delay <= 0 ? executor.submit((Callable) disposableRunnableTask) : executor.schedule((Callable) disposableRunnableTask, delay, unit));
                return disposableRunnableTask;
            } catch (RejectedExecutionException e) {
                // A rejection disposes the whole worker, so later schedule calls return the empty
                // disposable at once.
                dispose();
                RxJavaPlugins.onError(e);
                return EmptyDisposable2.INSTANCE;
            }
        }

        @Override
        public void dispose() {
            // Checking the flag first makes repeated dispose calls do nothing after the first.
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    static {
        // A pool with no core threads, shut down as soon as it is created; a shut-down executor
        // rejects any new task.
        ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR = scheduledThreadPool;
        scheduledThreadPool.shutdown();
        // Thread priority comes from the system property rx2.single-priority, defaulting to 5 and
        // clamped to 1..10; for example, 15 becomes 10 and 0 becomes 1.
        RxThreadFactory rxThreadFactory = new RxThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue())), true);
        SINGLE_THREAD_FACTORY = rxThreadFactory;
    }

    public SingleThreadScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    public SingleThreadScheduler(ThreadFactory threadFactory) {
        this.executor = new AtomicReference<>();
        this.threadFactory = threadFactory;
        // The executor is built here, so every worker and direct task uses this one instance.
        this.executor.lazySet(createExecutor(threadFactory));
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPoolFactory.createScheduledExecutor(threadFactory);
    }

    @Override
    public Worker createWorker() {
        return new SingleWorker(this.executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        // Direct tasks are not tracked by any worker; only the returned disposable can cancel
        // them.
        ScheduledDirectTask scheduledDirectTask = new ScheduledDirectTask(RxJavaPlugins.onSchedule(runnable));
        try {
            scheduledDirectTask.setFuture(delay <= 0 ? this.executor.get().submit(scheduledDirectTask) : this.executor.get().schedule(scheduledDirectTask, delay, unit));
            return scheduledDirectTask;
        } catch (RejectedExecutionException e) {
            RxJavaPlugins.onError(e);
            return EmptyDisposable2.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        Runnable runnable1 = RxJavaPlugins.onSchedule(runnable);
        // A positive period repeats at a fixed rate on the shared executor.
        if (period > 0) {
            PeriodicRunnable periodicRunnable = new PeriodicRunnable(runnable1);
            try {
                periodicRunnable.setFuture(this.executor.get().scheduleAtFixedRate(periodicRunnable, initialDelay, period, unit));
                return periodicRunnable;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable2.INSTANCE;
            }
        } else {
            ScheduledExecutorService scheduledExecutorService = this.executor.get();
            // A period of 0 or less uses a CancellableTask holding the executor; its first run is
            // submitted at once or scheduled after initialDelay.
            CancellableTask cancellableTask = new CancellableTask(runnable1, scheduledExecutorService);
            try {
                cancellableTask.setFirstFuture(initialDelay <= 0 ? scheduledExecutorService.submit(cancellableTask) : scheduledExecutorService.schedule(cancellableTask, initialDelay, unit));
                return cancellableTask;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable2.INSTANCE;
            }
        }
    }
}
