package com.app.mobile1;

import androidx.annotation.NonNull;

import java.io.IOException;

import pl.droidsonroids.gif.a;

public class GifBytesDrawable extends a {
    /**
     * Builds the drawable from in-memory bytes; an IOException from the superclass constructor
     * propagates to the caller.
     */
    public GifBytesDrawable(@NonNull byte[] bytes) throws IOException {
        super(bytes);
    }
}
