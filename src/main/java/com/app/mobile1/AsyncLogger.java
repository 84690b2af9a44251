/*
 * Moves logging calls off the caller's thread: each method queues a task that later forwards its
 * arguments unchanged to AppLogger.
 */
package com.app.mobile1;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncLogger {

    /**
     * One core and one maximum thread with an unbounded queue, so tasks run one at a time in
     * submission order.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(1,1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    public static void logInfo(String prefix, String msg) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppLogger.info(prefix, msg);
            }
        });
    }

    public static void logWithTag(String tag, String format, String param) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppLogger.logWithTag(tag, format, param);
            }
        });
    }
}
