package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class SkinDrawableIds {
    public static final int bg_content = R.drawable.bg_content;
    public static final int bg_content_settings = R.drawable.bg_content_settings;
    public static final int bg_score_panel = R.drawable.bg_score_panel;
    public static final int bg_settings = R.drawable.bg_settings;

    private SkinDrawableIds() {
    }
}
