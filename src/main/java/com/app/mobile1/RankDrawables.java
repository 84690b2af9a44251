package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class RankDrawables {
    public static final int default_avatar = R.drawable.default_avatar;

    private RankDrawables() {
    }
}
