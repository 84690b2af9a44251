package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes bitmaps, sampled down by powers of two to no less than the requested size. A width or
 * height that is not positive keeps the original size.
 */
public final class BitmapDownsampler {
    public final BitmapPool bitmapPool;

    public BitmapDownsampler(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public boolean handles(@NonNull ByteBuffer source) {
        // The format is only known once decoding starts.
        return true;
    }

    @Nullable
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
            @NonNull RequestOptions options) throws IOException {
        ByteBuffer buffer = source.duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Unable to decode the image size");
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        if (width > 0 && height > 0) {
            while (bounds.outWidth / (decode.inSampleSize * 2) >= width
                    && bounds.outHeight / (decode.inSampleSize * 2) >= height) {
                decode.inSampleSize *= 2;
            }
        }
        return BitmapResource.obtain(
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode), bitmapPool);
    }
}
