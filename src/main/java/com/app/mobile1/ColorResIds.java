package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ColorResIds {
    public static final int c3 = R.color.c3;
}
