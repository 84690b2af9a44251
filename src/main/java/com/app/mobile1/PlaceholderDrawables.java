package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class PlaceholderDrawables {
    public static final int placeholder_1 = R.drawable.placeholder_1;
    public static final int placeholder_2 = R.drawable.placeholder_2;
    public static final int placeholder_3 = R.drawable.placeholder_3;
    public static final int placeholder_4 = R.drawable.placeholder_4;
    public static final int placeholder_5 = R.drawable.placeholder_5;

    private PlaceholderDrawables() {
    }
}
