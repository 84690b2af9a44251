package com.app.mobile1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the app's start-up, casting and room-message work; tasks run one at
 * a time in the order they were handed in.
 */
public class BackgroundExecutor {
    public static BackgroundExecutor instance;
    public ExecutorService executor;

    public static synchronized BackgroundExecutor getInstance() {
        if (instance == null) instance = new BackgroundExecutor();
        return instance;
    }

    public synchronized void init() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
    }

    public void execute(Runnable task) {
        init();
        executor.execute(task);
    }
}
