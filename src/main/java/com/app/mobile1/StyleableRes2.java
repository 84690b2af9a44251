package com.app.mobile1;

/**
 * Styleable attribute arrays and their indices, taken from R. The indices stay compile-time
 * constants.
 */
public final class StyleableRes2 {
    public static final int[] PercentLayout = R.styleable.PercentLayout;
    public static final int PercentLayout_bgColor = R.styleable.PercentLayout_bgColor;
    public static final int PercentLayout_leftEndColor = R.styleable.PercentLayout_leftEndColor;
    public static final int PercentLayout_leftStartColor = R.styleable.PercentLayout_leftStartColor;
    public static final int PercentLayout_offset = R.styleable.PercentLayout_offset;
    public static final int PercentLayout_rightEndColor = R.styleable.PercentLayout_rightEndColor;
    public static final int PercentLayout_rightStartColor = R.styleable.PercentLayout_rightStartColor;
    public static final int PercentLayout_separator = R.styleable.PercentLayout_separator;
    public static final int[] RectangleLayout = R.styleable.RectangleLayout;
    public static final int RectangleLayout_corner_angle = R.styleable.RectangleLayout_corner_angle;

    private StyleableRes2() {
    }
}
