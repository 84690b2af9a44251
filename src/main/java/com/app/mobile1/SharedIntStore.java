package com.app.mobile1;

/**
 * Holder for a single shared integer value.
 */
public class SharedIntStore {
    /**
     * Static, so every caller in the process shares this one value.
     */
    public static int value;

    public static int getValue() {
        return value;
    }

    public static void setValue(int val) {
        value = val;
    }
}
