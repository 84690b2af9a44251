/*
 * Keeps one shared, mutable set of settings: a millisecond timeout and min/max intervals, a level,
 * and an enabled flag that starts true. All callers reach it through getInstance().
 */
package com.app.mobile1;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppConfig4 {
    public long minIntervalMs = 1;
    public long maxIntervalMs = 1;
    public long timeoutMs = 2000;
    public int level = 0;
    public AtomicBoolean enabled = new AtomicBoolean(true);


    public static AppConfig4 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The field is built when the holder class is initialized, and getInstance() returns whatever
     * it holds.
     */
    public static class SingletonHolder {
        public static AppConfig4 instance = new AppConfig4();

        public static AppConfig4 getInstance() {
            return instance;
        }
    }

    public long getMinIntervalMs() {
        return minIntervalMs;
    }

    public long getMaxIntervalMs() {
        return maxIntervalMs;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public void setIntervals(long timeoutMs, long minIntervalMs, long maxIntervalMs) {
        // A timeout of zero or less keeps the current one, while both intervals are stored as
        // given.
        if (timeoutMs > 0)
            this.timeoutMs = timeoutMs;
        this.minIntervalMs = minIntervalMs;
        this.maxIntervalMs = maxIntervalMs;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled.get();
    }

}
