/*
 * Lazily builds one shared Scheduler over a fixed pool of 400 threads; the second null check
 * inside the lock stops racing callers from building two.
 */
package com.app.mobile1;

import java.util.concurrent.Executors;

public class ThreadPools {
    public static Scheduler executor;

    public static Scheduler getExecutor() {
        if (executor == null) {
            synchronized (ThreadPools.class) {
                if (executor == null) {
                    executor = Schedulers.fromExecutor(Executors.newFixedThreadPool(400));
                }
            }
        }
        return executor;
    }
}
