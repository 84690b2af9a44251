package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ColorRes {
    public static final int highlight = R.color.highlight;
    public static final int placeholderBackground = R.color.placeholderBackground;
    public static final int selectedTextColor = R.color.selectedTextColor;
    public static final int sendCodeDisabledText = R.color.sendCodeDisabledText;
    public static final int sendCodeEnabledText = R.color.sendCodeEnabledText;
    public static final int transparent = R.color.transparent;
    public static final int unselectedTextColor = R.color.unselectedTextColor;

    private ColorRes() {
    }
}
