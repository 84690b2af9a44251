/*
 * Adapts a BitmapDownsampler to the ResourceDecoder contract for ByteBuffer sources, passing every
 * call straight through.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes {@link android.graphics.Bitmap}s from {@link java.nio.ByteBuffer}s.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final BitmapDownsampler downsampler;

    public ByteBufferBitmapDecoder(BitmapDownsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull RequestOptions options) {
        // Whether a buffer is accepted is decided by the downsampler alone; the options are
        // ignored here.
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull RequestOptions options)
            throws IOException {
        // The requested width, height and options go to the downsampler unchanged, and any
        // IOException it throws reaches the caller.
        return downsampler.decode(source, width, height, options);
    }
}
