package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Draws an image in shades of grey, scaled down to fit within maxWidth × maxHeight where those
 * are positive.
 */
public class GrayscaleTransformation extends BitmapTransformation {

    public final int maxWidth;
    public final int maxHeight;

    public GrayscaleTransformation(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        float scale = 1f;
        if (maxWidth > 0 && toTransform.getWidth() > maxWidth) {
            scale = Math.min(scale, maxWidth / (float) toTransform.getWidth());
        }
        if (maxHeight > 0 && toTransform.getHeight() > maxHeight) {
            scale = Math.min(scale, maxHeight / (float) toTransform.getHeight());
        }
        int width = Math.max(1, Math.round(toTransform.getWidth() * scale));
        int height = Math.max(1, Math.round(toTransform.getHeight() * scale));
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + maxWidth + "x" + maxHeight).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation && ((GrayscaleTransformation) o).maxWidth == maxWidth
                && ((GrayscaleTransformation) o).maxHeight == maxHeight;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + maxWidth + "x" + maxHeight).hashCode();
    }
}
