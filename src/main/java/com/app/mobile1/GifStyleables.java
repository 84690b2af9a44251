/*
 * Attribute tables for the GifTextureView and GifView styleables.
 */
package com.app.mobile1;

public final class GifStyleables {
    public static final int[] GifTextureView;
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifView;
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;

    static {
        // The index constants above point into these arrays by position, so order matters.
        GifTextureView = new int[]{2130969414, 2130969518};
        GifView = new int[]{2130969410, 2130969732};
    }

    private GifStyleables() {
    }
}
