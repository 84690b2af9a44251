package com.app.mobile1;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs each worker's tasks on the given executor. A delayed task waits on the executor itself when
 * it can schedule, otherwise on a shared timer thread that then hands it to the executor. With
 * interruptible set, disposing a running task interrupts its thread.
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
        public volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposables.disposed();
            }
            Task task = new Task(run, this);
            tasks.add(task);
            if (delay <= 0) {
                executor.execute(task);
            } else if (executor instanceof ScheduledExecutorService) {
                task.future = ((ScheduledExecutorService) executor).schedule(task, delay, unit);
            } else {
                task.future = TIMER.schedule(() -> executor.execute(task), delay, unit);
            }
            return task;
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
