package com.app.mobile1;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Computation work on one single-thread loop per processor; workers are handed out round-robin.
 */
public final class ComputationScheduler extends Scheduler {
    private final SingleThreadScheduler[] loops;
    private final AtomicInteger next = new AtomicInteger();

    public ComputationScheduler() {
        RxThreadFactory factory = new RxThreadFactory("RxComputationThreadPool", Thread.NORM_PRIORITY, true);
        loops = new SingleThreadScheduler[Math.max(1, Runtime.getRuntime().availableProcessors())];
        for (int i = 0; i < loops.length; i++) {
            loops[i] = new SingleThreadScheduler(factory);
        }
    }

    @Override
    public Worker createWorker() {
        return loops[Math.floorMod(next.getAndIncrement(), loops.length)].createWorker();
    }
}
