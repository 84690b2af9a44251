package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Lays one colour (ARGB, usually translucent) over the whole image.
 */
public class ColorOverlayTransformation extends BitmapTransformation {
    public static final String ID = "com.app.mobile1.ColorOverlayTransformation.1";

    public final int color;

    public ColorOverlayTransformation(int color) {
        this.color = color;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        canvas.drawColor(color);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorOverlayTransformation && ((ColorOverlayTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + color * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + color).getBytes(CacheKey.CHARSET_UTF8));
    }
}
