package com.app.mobile1;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Blocking IO work on a pool that grows as needed; a thread idle for 60 s ends.
 */
public final class IoScheduler extends Scheduler {
    private final Scheduler pool = new ExecutorScheduler(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(), new RxThreadFactory("RxCachedThreadScheduler", Thread.NORM_PRIORITY)), false);

    @Override
    public Worker createWorker() {
        return pool.createWorker();
    }
}
