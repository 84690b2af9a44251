package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DrawableConstants {
    public static final int EMPTY_FOLLOW_IMAGE = R.drawable.ic_empty_data;
    public static final int RETRY_BUTTON_BG = R.drawable.bg_button_normal;

    private DrawableConstants() {
    }
}
