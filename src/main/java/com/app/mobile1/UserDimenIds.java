package com.app.mobile1;

/**
 * Dimension resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class UserDimenIds {
    public static final int dp_56 = R.dimen.dp_56;

    private UserDimenIds() {
    }
}
