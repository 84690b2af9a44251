package com.app.mobile1;

/**
 * What an image click opens, handed to the click listeners with the image.
 */
public final class PreviewMode {

    /** A plain image preview. */
    public static final int IMAGE = 1;

    private PreviewMode() {
    }
}
