/*
 * Helpers for background work. One builds pools that run one thread at a time and give that thread
 * an Android priority. Another runs a Callable on an executor and hands the result to the
 * main-thread handler. A third blocks on a submitted task for a limited time.
 */
package com.app.mobile1;

import android.os.Handler;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ThreadUtils {

    /**
     * create new priority thread pool
     *
     * @param poolName       pool name
     * @param priority       priority which refer to {@link android.os.Process#THREAD_PRIORITY_FOREGROUND} ...
     * @param keepAliveTimeMs alive time for this pool
     * @return new ThreadPoolExecutor
     */
    public static ThreadPoolExecutor newPriorityThreadPool(@NonNull String poolName, int priority, @IntRange(from = 0) int keepAliveTimeMs) {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(poolName, priority);
        // Core 0, max 1, unbounded queue: one thread runs tasks in submission order and the rest
        // wait in the queue. keepAliveTimeMs must be above 0, because allowCoreThreadTimeOut(true)
        // throws IllegalArgumentException otherwise. An idle thread exits after that time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1,
                keepAliveTimeMs, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static <T> void executeAsync(@NonNull Executor executor, @NonNull Callable<T> callable, @NonNull Consumer<T> callback) {
        // The callback always runs on the main handler, whatever thread the executor uses.
        Handler handler = AppContext2.MAIN_HANDLER;
        executor.execute(new CallbackTask<>(handler, callable, callback));
    }

    /**
     * Returns the task's result; a task exception comes back wrapped in RuntimeException. A
     * timeout is thrown as InterruptedException("timeout"), so callers handle one checked type for
     * both waits.
     */
    public static <T> T submitWithTimeout(@NonNull ExecutorService executor, @NonNull Callable<T> callable, @IntRange(from = 0) int millis) throws InterruptedException {
        Future<T> future = executor.submit(callable);
        try {
            return future.get(millis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    /**
     * Every thread gets the same name and priority.
     */
    public static class PriorityThreadFactory implements ThreadFactory {
        public String threadName;
        public int priority;

        public PriorityThreadFactory(@NonNull String threadName, int priority) {
            this.threadName = threadName;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, threadName, priority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;

            public PriorityThread(Runnable r, String name, int priority) {
                super(r, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority affects the calling thread, so it has to run inside the new
                // thread before the task, not in the factory.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    public static class CallbackTask<T> implements Runnable {
        @NonNull
        public Callable<T> task;
        @NonNull
        public Consumer<T> callback;
        @NonNull
        public Handler handler;

        public CallbackTask(@NonNull Handler handler, @NonNull Callable<T> task, @NonNull Consumer<T> callback) {
            this.task = task;
            this.callback = callback;
            this.handler = handler;
        }

        /**
         * The task runs on the executor's thread, and any exception becomes null. The callback
         * therefore gets null for both a failure and a null result, and it is always posted to the
         * handler.
         */
        @Override
        public void run() {
            T value;
            try {
                value = task.call();
            } catch (Exception e) {
                value = null;
            }
            // Copied into locals so the anonymous Runnable can capture them.
            Consumer<T> innerCallback = callback;
            T res = value;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    innerCallback.accept(res);
                }
            };
            handler.post(r);
        }
    }

}
