package com.app.mobile1;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

public final class BitmapResourceDecoder implements bb5<SourceData, Bitmap> {
    public final fw bitmapPool;

    public BitmapResourceDecoder(fw bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean a(@NonNull SourceData source, @NonNull Options options) {
        // Accepts every source whatever the options.
        return true;
    }

    @Override
    public na5<Bitmap> b(
            @NonNull SourceData source, int width, int height, @NonNull Options options) {
        // The requested width and height are not used. The source bitmap is wrapped with
        // bitmapPool as it is.
        Bitmap bitmap = source.getSource();
        return BitmapResourceUtils.obtain(bitmap, bitmapPool);
    }
}
