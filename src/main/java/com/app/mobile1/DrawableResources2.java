package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DrawableResources2 {
    public static final int ic_danmu_close = R.drawable.ic_danmu_close;
    public static final int ic_danmu_open = R.drawable.ic_danmu_open;
    public static final int ic_danmu_simple = R.drawable.ic_danmu_simple;
    public static final int te = R.drawable.te;
    public static final int th = R.drawable.th;

    private DrawableResources2() {
    }
}
