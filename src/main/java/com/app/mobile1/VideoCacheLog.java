/*
 * Static logging helpers that write to the Android log under the tag VideoCache, at debug, error,
 * info or warn level, but only while enabled is true.
 */
package com.app.mobile1;

import android.util.Log;

public final class VideoCacheLog {
    private static final String LOG_TAG = "VideoCache";
    /**
     * Off by default; while false, every call returns without logging.
     */
    public static boolean enabled = false;

    public static void logDebug(String message) {
        if (enabled) {
            Log.d(LOG_TAG, message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e(LOG_TAG, message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            Log.i(LOG_TAG, message);
        }
    }

    public static void logWarn(String message) {
        if (enabled) {
            Log.w(LOG_TAG, message);
        }
    }
}
