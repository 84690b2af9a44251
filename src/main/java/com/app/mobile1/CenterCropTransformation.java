/*
 * Center-crops bitmaps for Glide by handing the pool, the source bitmap and the target size to
 * TransformationUtils.centerCrop. Only the fixed idBytes feed the disk cache key, and every
 * instance is equal to every other with one shared hash code, so all instances produce the same
 * cache entries.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {
    /**
     * Holds the UTF-8 bytes of Glide's own CenterCrop class name, built once when the class loads.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.CenterCrop"
            .getBytes(CacheKey.CHARSET_UTF8);
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }
    @Override public boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }
    // Fixed hash code shared by all instances.
    @Override public int hashCode() {
        return -599754482;
    }
}
