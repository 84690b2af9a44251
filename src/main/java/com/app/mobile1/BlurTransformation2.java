/*
 * A Glide bitmap transformation that shrinks the source by sampleSize and hands the small copy,
 * with targetWidth, to BlurUtils.blur. The constructor caps both numbers at maxSampleSize.
 * transform draws the source through a scaled Canvas onto a bitmap taken from Glide's pool.
 * updateDiskCacheKey, equals and hashCode build Glide's cache identity from the same two numbers,
 * so transformations with equal settings share cached results.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import androidx.annotation.RequiresApi;

import java.security.MessageDigest;

public class BlurTransformation2 extends BitmapTransformation {
    public Context context;
    // 缩放比例
    public int sampleSize;
    public int targetWidth;
    // 两个参数的上限
    public static int maxSampleSize = 25;

    public final String className = getClass().getName();

    public BlurTransformation2(Context context, int targetWidth, int sampleSize) {
        this.context = context;
        // Values above maxSampleSize are cut down to it, so 40 becomes 25 while 10 stays 10.
        // Smaller values, zero and negatives included, pass through unchanged.
        this.targetWidth = targetWidth > maxSampleSize ? maxSampleSize : targetWidth;
        // sampleSize divides the image size in transform, so it must be at least 1 there: 8 stays
        // 8 and 30 becomes 25.
        this.sampleSize = sampleSize > maxSampleSize ? maxSampleSize : sampleSize;

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The multiplication happens first and the rest is string concatenation, so targetWidth 20
        // and sampleSize 4 give the class name followed by "2004", encoded with Glide's key
        // charset.
        messageDigest.update((className + targetWidth * 10 + sampleSize)
                .getBytes(CHARSET));
    }

    @RequiresApi(api = 17)
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division truncates: a 1000x601 source with sampleSize 4 gives a 250x150 target,
        // dropping up to sampleSize-1 pixels at the edge.
        int scaledWidth = toTransform.getWidth() / sampleSize;
        int scaledHeight = toTransform.getHeight() / sampleSize;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, config);
        Canvas canvas = new Canvas(bitmap);
        // 图片缩小sampleSize倍
        canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);

        // 位图过滤可减少缩放后的锯齿
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // toTransform is only read here; the shrunken pooled bitmap and targetWidth go to
        // BlurUtils.blur, and whatever it returns is the transformation's result.
        return BlurUtils.blur(context, bitmap, targetWidth);
    }

    @Override
    public boolean equals(Object o) {
        // Only targetWidth and sampleSize are compared, the same numbers that feed the disk cache
        // key, so instances built from different Contexts count as equal.
        if (o instanceof BlurTransformation2) {
            BlurTransformation2 other = (BlurTransformation2) o;
            return targetWidth == other.targetWidth && sampleSize == other.sampleSize;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes sampleSize, targetWidth and the class name's hash; equal instances of the same
        // class share all three, so the hash agrees with equals.
        int hashCode = com.bumptech.glide.util.Util.hashCode(sampleSize);
        hashCode = com.bumptech.glide.util.Util.hashCode(targetWidth, hashCode);
        hashCode = com.bumptech.glide.util.Util.hashCode(className.hashCode(), hashCode);
        return hashCode;
    }

}
