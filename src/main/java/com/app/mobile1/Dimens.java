package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class Dimens {
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_22 = R.dimen.dp_22;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_28 = R.dimen.dp_28;
    public static final int dp_33 = R.dimen.dp_33;
    public static final int dp_51 = R.dimen.dp_51;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_8 = R.dimen.dp_8;

    private Dimens() {
    }
}
