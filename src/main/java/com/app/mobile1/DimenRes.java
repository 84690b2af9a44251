package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DimenRes {
    public static final int dp_0_5 = R.dimen.dp_0_5;
    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_12 = R.dimen.dp_12;
    public static final int dp_15 = R.dimen.dp_15;
    public static final int dp_150 = R.dimen.dp_150;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_18 = R.dimen.dp_18;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_230 = R.dimen.dp_230;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_246 = R.dimen.dp_246;
    public static final int dp_25 = R.dimen.dp_25;
    public static final int dp_294 = R.dimen.dp_294;
    public static final int dp_3 = R.dimen.dp_3;
    public static final int dp_30 = R.dimen.dp_30;
    public static final int dp_32 = R.dimen.dp_32;
    public static final int dp_38 = R.dimen.dp_38;
    public static final int dp_4 = R.dimen.dp_4;
    public static final int dp_40 = R.dimen.dp_40;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_52 = R.dimen.dp_52;
    public static final int dp_56 = R.dimen.dp_56;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_64 = R.dimen.dp_64;
    public static final int dp_68 = R.dimen.dp_68;
    public static final int sp_10 = R.dimen.sp_10;
    public static final int sp_16 = R.dimen.sp_16;
    public static final int sp_17 = R.dimen.sp_17;

    private DimenRes() {
    }
}
