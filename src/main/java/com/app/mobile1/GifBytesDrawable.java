/*
 * Builds an animated GIF drawable from an in-memory byte array by handing the array to
 * GifDrawable.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class GifBytesDrawable extends GifDrawable {
    public GifBytesDrawable(@NonNull byte[] bytes) throws IOException {
        super(bytes);
    }
}
