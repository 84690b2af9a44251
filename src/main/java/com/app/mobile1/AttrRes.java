package com.app.mobile1;

/**
 * Attribute resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class AttrRes {
    public static final int cpIndexBarNormalTextColor = R.attr.cpIndexBarNormalTextColor;
    public static final int cpIndexBarSelectedTextColor = R.attr.cpIndexBarSelectedTextColor;
    public static final int cpIndexBarTextSize = R.attr.cpIndexBarTextSize;

    private AttrRes() {
    }
}
