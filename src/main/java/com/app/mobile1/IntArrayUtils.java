package com.app.mobile1;

/**
 * Converts between int[] and Integer[].
 */
public final class IntArrayUtils {

    private IntArrayUtils() {
    }

    public static Integer[] toIntegerArray(int[] values) {
        Integer[] result = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

    public static int[] toIntArray(Integer[] values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }
}
