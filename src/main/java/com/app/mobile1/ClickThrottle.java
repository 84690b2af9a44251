/*
 * Tracks a single last key and time in static state shared by all callers, so a click on a
 * different key always restarts the window.
 */
package com.app.mobile1;

/**
 * 防止短时间内的重复点击
 */
public class ClickThrottle {

    public static long lastTime;
    public static long lastKey = -1L;
    public static long intervalMillis = 1000;

    public static boolean isRepeatClick(int key) {
        return isRepeatClickWithin(key, intervalMillis);
    }

    /**
     * With an interval of 1000 ms: key 5 at time 1000 passes, at 1500 is a repeat and leaves
     * lastTime at 1000, and at 2100 passes again.
     */
    public static boolean isRepeatClickWithin(int key, long intervalMillis) {
        long now = System.currentTimeMillis();
        long key2 = key;
        if (lastKey == key2 && lastTime > 0 && now - lastTime < intervalMillis) {
            return true;
        }

        lastTime = now;
        lastKey = key2;

        return false;
    }
}
