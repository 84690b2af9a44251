package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ShareStringRes {
    public static final int shareDefaultTitle = R.string.shareDefaultTitle;
    public static final int shareTypeFourTitle = R.string.shareTypeFourTitle;
    public static final int shareTypeOneTitle = R.string.shareTypeOneTitle;
    public static final int shareTypeThreeTitle = R.string.shareTypeThreeTitle;
    public static final int shareTypeTwoTitle = R.string.shareTypeTwoTitle;

    private ShareStringRes() {
    }
}
