/*
 * Holds a single int constant, assigned once in a static initializer.
 */
package com.app.mobile1;

public final class BeepRes {
    public static final int beep;

    private BeepRes() {
    }

    static {
        beep = 2131820548;
    }
}
