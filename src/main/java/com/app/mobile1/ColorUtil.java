package com.app.mobile1;

/**
 * The skin's colours, drawables and text styles under another name: all of ColorUtils3.
 */
public final class ColorUtil extends ColorUtils3 {
    private ColorUtil() {
    }
}
