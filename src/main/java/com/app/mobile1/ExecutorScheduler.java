package com.app.mobile1;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each worker's tasks on the given executor, one at a time in the order they fall due, so that
 * a worker's signals (observeOn's onNext before onComplete) keep their order on a pool of threads.
 * A delayed task waits on the executor itself when it can schedule, otherwise on a shared timer
 * thread, and is then queued. With interruptible set, disposing a running task interrupts its thread.
 */
public final class ExecutorScheduler extends Scheduler {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ExecutorScheduler-timer");
        thread.setDaemon(true);
        return thread;
    });

    public final Executor executor;
    public final boolean interruptible;

    public ExecutorScheduler(Executor executor, boolean interruptible) {
        this.executor = executor;
        this.interruptible = interruptible;
    }

    @Override
    public Worker createWorker() {
        return new ExecutorWorker();
    }

    public final class ExecutorWorker extends Worker {
        public final Set<Task> tasks = ConcurrentHashMap.newKeySet();
        public final Queue<Task> queue = new ConcurrentLinkedQueue<>();
        public final AtomicInteger pending = new AtomicInteger();
        public volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposables.disposed();
            }
            Task task = new Task(run, this);
            tasks.add(task);
            if (delay <= 0) {
                enqueue(task);
            } else if (executor instanceof ScheduledExecutorService) {
                task.future = ((ScheduledExecutorService) executor).schedule(() -> enqueue(task), delay, unit);
            } else {
                task.future = TIMER.schedule(() -> enqueue(task), delay, unit);
            }
            return task;
        }

        /** The first task queued starts a run on the executor that takes the queue's tasks in turn. */
        public void enqueue(Task task) {
            queue.offer(task);
            if (pending.getAndIncrement() == 0) {
                executor.execute(() -> {
                    do {
                        try {
                            queue.poll().run();
                        } catch (RuntimeException e) {
                            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    } while (pending.decrementAndGet() != 0);
                });
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            for (Task task : tasks) {
                task.dispose();
            }
            tasks.clear();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public final class Task implements Runnable, Disposable {
        public final Runnable run;
        public final ExecutorWorker worker;
        public final AtomicBoolean disposed = new AtomicBoolean();
        public volatile Future<?> future;
        public volatile Thread runner;

        public Task(Runnable run, ExecutorWorker worker) {
            this.run = run;
            this.worker = worker;
        }

        @Override
        public void run() {
            if (disposed.get()) {
                return;
            }
            runner = Thread.currentThread();
            try {
                run.run();
            } finally {
                runner = null;
                worker.tasks.remove(this);
            }
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                worker.tasks.remove(this);
                Future<?> f = future;
                if (f != null) {
                    f.cancel(interruptible);
                }
                Thread t = runner;
                if (interruptible && t != null) {
                    t.interrupt();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
