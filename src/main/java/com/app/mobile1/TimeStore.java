package com.app.mobile1;

/**
 * A time kept across starts, in milliseconds; 0 until one is stored under KEY_SAVED_TIME.
 */
public class TimeStore {
    public static final String KEY_SAVED_TIME = "KEY_SAVED_TIME";

    public static long getSavedTime() {
        return KvStorage.getLongOr(KEY_SAVED_TIME, 0L);
    }
}
