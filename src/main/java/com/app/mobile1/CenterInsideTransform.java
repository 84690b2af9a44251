/*
 * Glide bitmap transformation that scales an image down to fit inside the requested size, keeping
 * its aspect ratio, and identifies itself to Glide's caches by a fixed key.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterInsideTransform extends BitmapTransformation {
    public static final byte[] CENTER_INSIDE_KEY = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                            int outHeight) {
        return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, and hashCode returns one constant to match, so
        // Glide's memory cache treats all instances as one transform.
        return o instanceof CenterInsideTransform;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CENTER_INSIDE_KEY);
    }
}
