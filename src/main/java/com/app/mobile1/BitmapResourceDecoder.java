/*
 * Glide decoder that yields the Bitmap a SourceData already holds, with no decoding or resizing.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import androidx.annotation.NonNull;

public final class BitmapResourceDecoder implements ResourceDecoder<SourceData, Bitmap> {
    public final BitmapPool bitmapPool;

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull SourceData source, @NonNull Options options) {
        // Accepts every source whatever the options.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(
            @NonNull SourceData source, int width, int height, @NonNull Options options) {
        Bitmap bitmap = source.getSource();
        // Width and height are ignored, and BitmapResource ties the bitmap to bitmapPool, so Glide
        // can return it to the pool on recycle.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
