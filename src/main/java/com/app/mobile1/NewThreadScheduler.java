package com.app.mobile1;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Each worker runs its tasks in order on a thread of its own, which ends after 60 s idle.
 */
public final class NewThreadScheduler extends Scheduler {
    private final RxThreadFactory threadFactory = new RxThreadFactory("RxNewThreadScheduler", Thread.NORM_PRIORITY);

    @Override
    public Worker createWorker() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return new ExecutorScheduler(executor, false).createWorker();
    }
}
