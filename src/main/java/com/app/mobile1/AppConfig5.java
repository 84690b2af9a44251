package com.app.mobile1;

/**
 * The clock that chat and message times are compared with: the device's time in milliseconds.
 */
public class AppConfig5 {
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getServerTime() {
        return getCurrentTimeMillis();
    }

    public static long getTime() {
        return getCurrentTimeMillis();
    }

    public static long nowMillis() {
        return getCurrentTimeMillis();
    }
}
