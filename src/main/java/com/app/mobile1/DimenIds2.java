package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DimenIds2 {
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_12 = R.dimen.dp_12;
    public static final int dp_143 = R.dimen.dp_143;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_217 = R.dimen.dp_217;
    public static final int dp_22 = R.dimen.dp_22;
    public static final int dp_237 = R.dimen.dp_237;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_28 = R.dimen.dp_28;
    public static final int dp_294 = R.dimen.dp_294;
    public static final int dp_32 = R.dimen.dp_32;
    public static final int dp_33 = R.dimen.dp_33;
    public static final int dp_334 = R.dimen.dp_334;
    public static final int dp_34 = R.dimen.dp_34;
    public static final int dp_37 = R.dimen.dp_37;
    public static final int dp_40 = R.dimen.dp_40;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_51 = R.dimen.dp_51;
    public static final int dp_56 = R.dimen.dp_56;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_8 = R.dimen.dp_8;
    public static final int dp_80 = R.dimen.dp_80;
    public static final int dp_90 = R.dimen.dp_90;
    public static final int dp_96 = R.dimen.dp_96;
    public static final int sp_17 = R.dimen.sp_17;

    private DimenIds2() {
    }
}
