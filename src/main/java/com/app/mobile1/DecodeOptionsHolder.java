/*
 * Holds a single BitmapFactory.Options instance shared by every caller, so any field one caller
 * sets stays in effect for all later decodes that use it.
 */
package com.app.mobile1;

import android.graphics.BitmapFactory;

public final class DecodeOptionsHolder {

    public static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public static final BitmapFactory.Options getDecodeOptions() {
        return decodeOptions;
    }
}
