package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class CopyItemIds {
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_url = R.id.tv_url;

    private CopyItemIds() {
    }
}
