package com.app.mobile1;

/**
 * Runs a task off the main thread, on the app's shared pool.
 */
public class AsyncExecutor {

    public static void execute(Runnable task) {
        ThreadPoolManager.getInstance().execute(task);
    }
}
