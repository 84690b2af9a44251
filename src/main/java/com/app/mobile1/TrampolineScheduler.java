/*
 * Runs work on the calling thread. scheduleDirect runs a task at once, or after blocking the
 * caller for the delay. Each worker queues tasks by execution time then submission counter; the
 * enqueue call that finds no drain in progress drains the queue, including tasks added from inside
 * running tasks, until it is empty, while other callers only add and return. Delayed tasks are
 * wrapped in SleepingRunnable, which sleeps the draining thread until their time.
 */
package com.app.mobile1;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that executes actions on the current thread.
 *
 * <p>Runnables handed to a worker while it is already draining are queued and
 * run on the draining thread, ordered by execution time and then by submission.
 */
public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    /**
     * Returns a singleton instance of the trampolining scheduler.
     * @return the shared Scheduler instance
     */
    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable task;
        public final long execTime;
        public final int counter;

        /**
         * Set when the task's disposable is disposed; the drain loop skips such tasks even if
         * already polled.
         */
        public volatile boolean disposed;

        public TimedRunnable(Runnable task, Long time, int counter) {
            this.task = task;
            this.execTime = time;
            this.counter = counter;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            // Equal execution times fall back to the counter, so same-time tasks run in submission
            // order.
            int result = ObjectHelper.compare(execTime, o.execTime);
            if (result == 0) {
                return ObjectHelper.compare(counter, o.counter);
            }
            return result;
        }
    }

    public static final class SleepingRunnable implements Runnable {
        public final Runnable task;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable task, TrampolineWorker worker, long execTime) {
            this.task = task;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked before and after the sleep, so a worker disposed while sleeping
            // skips the task.
            if (!worker.disposed) {

                long timeNow = worker.now(TimeUnit.MILLISECONDS);

                if (execTime > timeNow) {
                    try {
                        // Blocks the draining thread and with it every later task; execTime 1500
                        // at now 1000 sleeps 500 ms.
                        Thread.sleep(execTime - timeNow);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored, the error reported and the task skipped.
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }

                if (!worker.disposed) {
                    task.run();
                }
            }
        }
    }

    public static final class TrampolineWorker extends Worker {
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>();

        /**
         * Counts enqueues not yet accounted for by the drain loop; only the call that raises it
         * from 0 drains.
         */
        public final AtomicInteger wip = new AtomicInteger();

        public volatile boolean disposed;

        /**
         * Supplies each task's counter, the tie-breaker in compareTo.
         */
        public final AtomicInteger sequence = new AtomicInteger();

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // Example: now 1000 ms and delay 2 s give execTime 3000.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        /**
         * Enqueue a runnable with the given timestamp to help order the items.
         * @param run the runnable to enqueue
         * @param execTime the execution time of the runnable
         * @return the disposable that allows cancelling the runnable early.
         */
        public Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable2.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, sequence.incrementAndGet());
            queue.add(timedRunnable);

            // A task added from inside a running task raises wip and returns; the outer loop picks
            // it up in order.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    if (disposed) {
                        // Disposal mid-drain drops every remaining task.
                        queue.clear();
                        return EmptyDisposable2.INSTANCE;
                    }

                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        // When the queue looks empty, the enqueues already seen are subtracted;
                        // e.g. wip 2 after one nested enqueue leaves 1, so the loop polls again,
                        // and the next empty poll reaches 0 and exits.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable2.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.task.run();
                    }
                }
            }
            // Reached only by callers that did not drain; disposing marks the task and removes it
            // from the queue.
            return Disposables.fromRunnable(new AppendToQueueTask(timedRunnable));
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class AppendToQueueTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public AppendToQueueTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // Marking first covers a task the drain has already polled before remove runs.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs synchronously through the onSchedule hook, so the returned disposable has nothing
        // to cancel.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable2.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the full delay before running the task.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable2.INSTANCE;
    }
}
