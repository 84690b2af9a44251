package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class StringIds {
    public static final int a5 = R.string.a5;
    public static final int am = R.string.am;
    public static final int errorEmptyResponse = R.string.errorEmptyResponse;
    public static final int errorParse = R.string.errorParse;
    public static final int k0 = R.string.k0;
    public static final int kh = R.string.kh;
    public static final int kz = R.string.kz;
    public static final int times_unit = R.string.times_unit;

    private StringIds() {
    }
}
