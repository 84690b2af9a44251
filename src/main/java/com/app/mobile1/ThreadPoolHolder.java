/*
 * Lazily creates one shared ThreadPoolManager with core size 3, max size 6 and a keep-alive of
 * 1000 ms, under a lock on ThreadPoolManager.class. The manager creates its scheduled executor the
 * first time schedule is called and creates a new one if the old one has been shut down. shutdown
 * stops the scheduled executor and then the plain executor, giving each up to two seconds before
 * forcing it to stop.
 */
package com.app.mobile1;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHolder {

    public static  ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        synchronized (ThreadPoolManager.class) {
            if (instance == null) {
                // Only corePoolSize is used in this file, as the scheduled pool size; the max size
                // and keep-alive are just stored.
                instance = new ThreadPoolManager(3, 6, 1000L);
            }
        }
        return instance;
    }

    public static class ThreadPoolManager {

        public int corePoolSize;
        public int maxPoolSize;
        public long keepAliveMillis;
        public ThreadPoolExecutor executor;

        public ScheduledExecutorService scheduledExecutor;

        public ThreadPoolManager(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;

        }

        public void shutdown() {
            if (scheduledExecutor != null) {
                scheduledExecutor.shutdown();
                try {
                    // Queued and running tasks get two seconds to finish before shutdownNow
                    // interrupts them.
                    if (!scheduledExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                        scheduledExecutor.shutdownNow();
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // When the wait itself is interrupted, the stack trace is printed and the
                    // executor is stopped immediately.
                    scheduledExecutor.shutdownNow();
                }

            }

            if (executor != null) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    executor.shutdownNow();
                }

            }

        }

        //创建一个定时器
        public void schedule(Runnable command, long delay) {
            // A new pool is built after shutdown, so schedule still works once shutdown has run.
            if (scheduledExecutor == null || scheduledExecutor.isShutdown()) {
                scheduledExecutor = Executors.newScheduledThreadPool(corePoolSize);
            }

            // delay, in seconds, is both the first wait and the period, so delay 5 runs at 5 s, 10
            // s and so on. A delay of zero or less makes scheduleAtFixedRate throw
            // IllegalArgumentException. A run that throws stops all later runs.
            scheduledExecutor.scheduleAtFixedRate(command, delay, delay, TimeUnit.SECONDS);
        }


    }


}
