/*
 * Creates single-thread scheduled executors and, when purging is enabled, keeps the
 * ScheduledThreadPoolExecutor ones in POOLS. One shared background executor then calls purge on
 * each registered pool periodically and drops each pool once it has shut down. The static
 * initializer reads the on/off flag and the period from system properties, then starts that purge
 * executor as the class loads. PURGE_THREAD holds the single purge executor, which is installed by
 * compare-and-set.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manager and factory for ScheduledExecutorService with purging if the underlying implementation
 * is a ScheduledThreadPoolExecutor
 */
public final class SchedulerPoolFactory {
 
    static final String PURGE_ENABLED_KEY = "rx2.purge-enabled";
 
    /**
     * Indicates the periodic purging of the ScheduledThreadPoolExecutor is enabled.
     */
    public static final boolean PURGE_ENABLED;
 
    static final String PURGE_PERIOD_SECONDS_KEY = "rx2.purge-period-seconds";
 
    /**
     * Indicates the purge period of the ScheduledThreadPoolExecutors if the PURGE_ENABLED is true.
     */
    public static final int PURGE_PERIOD_SECONDS;
 
    /**
     * Holds the only purge executor once set. It is never cleared here, so the purge keeps running
     * for the life of the process.
     */
    public static final AtomicReference<ScheduledExecutorService> PURGE_THREAD = new AtomicReference<ScheduledExecutorService>();
 
    /**
     * Used as a concurrent set: each pool maps to itself, and only the keys are read.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> POOLS = new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();
 
    /**
     * Creates a ScheduledExecutorService with the given factory.
     * @param threadFactory the thread factory
     * @return the ScheduledExecutorService
     */
    public static ScheduledExecutorService createScheduledExecutor(ThreadFactory threadFactory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
        // newScheduledThreadPool returns a ScheduledThreadPoolExecutor, so the pool is registered
        // whenever purging is enabled.
        registerExecutor(PURGE_ENABLED, exec);
        return exec;
    }
 
    /**
     * When mainHint is false, the getter is not called and skip is returned. Otherwise a null
     * value or any throwable gives defaultValue, and only the exact text "true" gives true, so
     * "TRUE" or "yes" read as false.
     */
    public static boolean getBooleanProperty(boolean mainHint, String key, boolean defaultValue, boolean skip, ThrowingFunction<String, String> getter) {
        if (mainHint) {
            try {
                String key1 = getter.apply(key);
                if (key1 == null) {
                    return defaultValue;
                }
                return "true".equals(key1);
            } catch (Throwable ex) {
                return defaultValue;
            }
        }
        return skip;
    }
    public static int getIntProperty(boolean mainHint, String key, int defaultValue, int skip, ThrowingFunction<String, String> getter) {
        if (mainHint) {
            try {
                String key1 = getter.apply(key);
                if (key1 == null) {
                    return defaultValue;
                }
                // The text "5" yields 5. Text that is not an integer throws NumberFormatException,
                // which is caught below and gives defaultValue.
                return Integer.parseInt(key1);
            } catch (Throwable ex) {
                return defaultValue;
            }
        }
        return skip;
    }
 
    static {
        SystemPropertyGetter propertyGetter = new SystemPropertyGetter();
        PURGE_ENABLED = getBooleanProperty(true, PURGE_ENABLED_KEY, true, true, propertyGetter);
 
        // Read only when purging is enabled, and assigned before startPurgeTask, which schedules
        // with this period. The period must be above zero, since scheduleAtFixedRate throws
        // IllegalArgumentException for zero or less.
        PURGE_PERIOD_SECONDS = getIntProperty(
                PURGE_ENABLED,
                PURGE_PERIOD_SECONDS_KEY, 1, 1, propertyGetter);
        startPurgeTask();
    }
 
    public static void registerExecutor(boolean mainHint, ScheduledExecutorService exec) {
        if (mainHint && exec instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) exec;
            POOLS.put(pool, exec);
        }
    }
 
    public static void startPurgeTask() {
        startPurgeThread(PURGE_ENABLED);
    }
 
    public static void startPurgeThread(boolean mainHint) {
        if (mainHint) {
            while (true) {
                // A thread that loses the compare-and-set shuts down the executor it built and
                // loops. Its next read sees the winner's executor and stops, so only one purge
                // executor ever gets a task.
                ScheduledExecutorService curr = PURGE_THREAD.get();
                if (curr != null) {
                    break;
                }
                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                if (PURGE_THREAD.compareAndSet(curr, next)) {
                    PurgeTask task = new PurgeTask();
                    next.scheduleAtFixedRate(task, PURGE_PERIOD_SECONDS, PURGE_PERIOD_SECONDS, TimeUnit.SECONDS);
                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }
 
    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterates over a copy of the keys, so pools registered during a run are purged on a
            // later run. Shut-down pools leave the map, and purge on a live pool removes its
            // cancelled tasks from the work queue.
            ArrayList<ScheduledThreadPoolExecutor> list = new ArrayList<ScheduledThreadPoolExecutor>(POOLS.keySet());
            for (ScheduledThreadPoolExecutor e : list) {
                if (e.isShutdown()) {
                    POOLS.remove(e);
                } else {
                    e.purge();
                }
            }
        }
    }
 
    public static final class SystemPropertyGetter implements ThrowingFunction<String, String> {
        @Override
        public String apply(String key) throws Exception {
            return System.getProperty(key);
        }
    }
}
