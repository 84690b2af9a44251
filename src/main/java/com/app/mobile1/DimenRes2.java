package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DimenRes2 {
    public static final int dp_0 = R.dimen.dp_0;
    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_112 = R.dimen.dp_112;
    public static final int dp_116 = R.dimen.dp_116;
    public static final int dp_12 = R.dimen.dp_12;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_17 = R.dimen.dp_17;
    public static final int dp_170 = R.dimen.dp_170;
    public static final int dp_18 = R.dimen.dp_18;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_217 = R.dimen.dp_217;
    public static final int dp_22 = R.dimen.dp_22;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_25 = R.dimen.dp_25;
    public static final int dp_28 = R.dimen.dp_28;
    public static final int dp_33 = R.dimen.dp_33;
    public static final int dp_35 = R.dimen.dp_35;
    public static final int dp_40 = R.dimen.dp_40;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_50 = R.dimen.dp_50;
    public static final int dp_51 = R.dimen.dp_51;
    public static final int dp_52 = R.dimen.dp_52;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_60 = R.dimen.dp_60;
    public static final int dp_65 = R.dimen.dp_65;
    public static final int dp_7 = R.dimen.dp_7;
    public static final int dp_72 = R.dimen.dp_72;
    public static final int dp_8 = R.dimen.dp_8;
    public static final int dp_83 = R.dimen.dp_83;
    public static final int dp_85 = R.dimen.dp_85;
    public static final int sp_14 = R.dimen.sp_14;

    private DimenRes2() {
    }
}
