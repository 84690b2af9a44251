package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class SkinDrawables {
    public static final int bg_score_highlight = R.drawable.bg_score_highlight;

    private SkinDrawables() {
    }
}
