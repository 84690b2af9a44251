package com.app.mobile1;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs one task repeatedly on a background thread until stopped. Starting again replaces the
 * running task.
 */
public final class LoopTimer {

    private static final LoopTimer INSTANCE = new LoopTimer();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> running;

    private LoopTimer() {
    }

    public static LoopTimer getInstance() {
        return INSTANCE;
    }

    /** Runs the task every periodSeconds, the first time after one period. */
    public synchronized void start(Runnable task, long periodSeconds) {
        stop();
        running = executor.scheduleAtFixedRate(task, periodSeconds, periodSeconds, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (running != null) {
            running.cancel(false);
            running = null;
        }
    }
}
