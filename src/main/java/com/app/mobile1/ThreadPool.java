package com.app.mobile1;

import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared pool that the domain checks run on. Threads are made as needed and kept for a
 * minute when idle.
 */
public final class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    /** The number of tasks running now. */
    public int getActiveCount() {
        return executor.getActiveCount();
    }
}
