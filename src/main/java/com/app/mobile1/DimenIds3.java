package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DimenIds3 {
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_17 = R.dimen.dp_17;
    public static final int dp_194 = R.dimen.dp_194;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_214 = R.dimen.dp_214;
    public static final int dp_217 = R.dimen.dp_217;
    public static final int dp_30 = R.dimen.dp_30;
    public static final int dp_38 = R.dimen.dp_38;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_50 = R.dimen.dp_50;
    public static final int dp_76 = R.dimen.dp_76;
    public static final int dp_98 = R.dimen.dp_98;
    public static final int sp_12 = R.dimen.sp_12;
    public static final int sp_17 = R.dimen.sp_17;

    private DimenIds3() {
    }
}
