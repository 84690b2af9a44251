package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DimenIds {
    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_11 = R.dimen.dp_11;
    public static final int dp_110 = R.dimen.dp_110;
    public static final int dp_120 = R.dimen.dp_120;
    public static final int dp_13 = R.dimen.dp_13;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_22 = R.dimen.dp_22;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_28 = R.dimen.dp_28;
    public static final int dp_3 = R.dimen.dp_3;
    public static final int dp_32 = R.dimen.dp_32;
    public static final int dp_33 = R.dimen.dp_33;
    public static final int dp_40 = R.dimen.dp_40;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_46 = R.dimen.dp_46;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_51 = R.dimen.dp_51;
    public static final int dp_52 = R.dimen.dp_52;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_68 = R.dimen.dp_68;
    public static final int dp_7 = R.dimen.dp_7;
    public static final int dp_70 = R.dimen.dp_70;
    public static final int dp_72 = R.dimen.dp_72;
    public static final int dp_8 = R.dimen.dp_8;
    public static final int dp_80 = R.dimen.dp_80;
    public static final int dp_90 = R.dimen.dp_90;
    public static final int dp_99 = R.dimen.dp_99;
    public static final int media_grid_spacing = R.dimen.media_grid_spacing;
    public static final int sp_14 = R.dimen.sp_14;

    private DimenIds() {
    }
}
