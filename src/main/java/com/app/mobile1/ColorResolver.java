package com.app.mobile1;

/**
 * The skin's colour lookups under another name: all of ColorUtils3.
 */
public final class ColorResolver extends ColorUtils3 {
    private ColorResolver() {
    }
}
