package com.app.mobile1;

import android.util.Log;

/**
 * The app's log calls: a message alone goes under the tag "Logger", a tagged message under its
 * tag. Events and reports are logged at info level, dumps and exceptions at error level.
 */
public final class Logger3 {
    public static final String TAG = "Logger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(Throwable throwable) {
        Log.d(TAG, String.valueOf(throwable), throwable);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, Object msg) {
        d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logVerbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        info(tag, msg);
    }

    public static void logEvent(String tag, String msg) {
        info(tag, msg);
    }

    public static void report(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, Object value) {
        warn(tag, String.valueOf(value));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String msg) {
        e(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    /**
     * A Throwable is logged with its stack trace; any other value by its text.
     */
    public static void dump(String tag, Object value) {
        if (value instanceof Throwable) {
            Log.e(tag, String.valueOf(value), (Throwable) value);
        } else {
            e(tag, String.valueOf(value));
        }
    }
}
