package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class CommonDrawables {
    public static final int avatarBackground = R.drawable.avatar_background;

    private CommonDrawables() {
    }
}
