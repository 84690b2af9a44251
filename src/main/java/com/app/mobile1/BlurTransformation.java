/*
 * A bitmap transformation for Glide. It shrinks the source by the sampling factor, draws it into a
 * pooled ARGB_8888 bitmap and blurs that with BlurUtils at the given radius. The radius and
 * sampling also make up the disk cache key, equals and hashCode, so instances with equal values
 * share cached results.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    /**
     * Public and non-final, so changing these alters what the shorter constructors use afterwards.
     */
    public static int DEFAULT_RADIUS = 25;
    public static int DEFAULT_SAMPLING = 1;

    public int radius;
    public int sampling;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text ends with the radius and sampling, e.g. "25,1" for the defaults, so results
        // made with other settings are cached apart.
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1" + radius + "," + sampling).getBytes(CHARSET));
    }

    @Override
    public Bitmap transform(
            @NonNull Context context,
            @NonNull BitmapPool pool,
            @NonNull Bitmap toTransform,
            int outWidth,
            int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Uses integer division: a 101×60 source with sampling 2 gives a 50×30 bitmap, and
        // sampling 0 throws ArithmeticException.
        Bitmap bitmap = pool.get(width / sampling, height / sampling, Bitmap.Config.ARGB_8888);
        copyBitmapProperties(toTransform, bitmap);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling fits the full-size source into the smaller bitmap, and
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return BlurUtils.blur(bitmap, radius, true);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: radius 25 with sampling 1 gives 737513610 + 25000 + 10.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
