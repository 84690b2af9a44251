package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ImageRes {
    public static final int ic_avatar_placeholder = R.drawable.ic_avatar_placeholder;

    private ImageRes() {
    }
}
