package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ResourceUtils3 {
    public static final int mz = R.color.mz;
}
