package com.app.mobile1;

/**
 * Runs work on the ThreadPools executor. run() hands the result to the callback on the main
 * thread, as ThreadRunner does.
 */
public class TaskRunner {

    public static void execute(Runnable task) {
        ThreadPools.getExecutor().scheduleDirect(task);
    }

    public static <T> void run(SubThreadTask<T> task, ResultCallback4<T> callback) {
        ThreadRunner.execute(task, callback);
    }
}
