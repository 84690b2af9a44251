package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class MaterialDrawables {
    public static final int icon_mode_one = R.drawable.icon_mode_one;
    public static final int icon_mode_other = R.drawable.icon_mode_other;

    private MaterialDrawables() {
    }
}
