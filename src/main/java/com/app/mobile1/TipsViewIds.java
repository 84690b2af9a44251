package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class TipsViewIds {
    public static final int tv_badge = R.id.tv_badge;
    public static final int tv_primary = R.id.tv_primary;
    public static final int tv_sub = R.id.tv_sub;

    private TipsViewIds() {
    }
}
