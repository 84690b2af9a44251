package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class UserViewIds {
    public static final int mChecked = R.id.mChecked;
    public static final int mImg = R.id.mImg;

    private UserViewIds() {
    }
}
