package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class MaterialIds {
    public static final int mode_icon = R.id.mode_icon;
    public static final int nickname_text = R.id.nickname_text;
    public static final int price_text = R.id.price_text;
    public static final int time_text = R.id.time_text;

    private MaterialIds() {
    }
}
