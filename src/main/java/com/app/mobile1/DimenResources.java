package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DimenResources {
    public static final int dp_26 = R.dimen.dp_26;
    public static final int dp_81 = R.dimen.dp_81;

    private DimenResources() {
    }
}
