package com.app.mobile1;

/**
 * Null checks and primitive comparisons used by the stream operators and schedulers.
 */
public final class ObjectHelper {

    private ObjectHelper() {
    }

    public static <T> T requireNonNull(T object, String message) {
        return ObjectUtils.requireNonNull(object, message);
    }

    /** Compares two ints. */
    public static int compare(int v1, int v2) {
        return Integer.compare(v1, v2);
    }

    /** Compares two longs. */
    public static int compare(long v1, long v2) {
        return Long.compare(v1, v2);
    }
}
