/*
 * A Glide bitmap transformation that hands the crop to TransformationUtils.circleCrop and makes
 * every instance interchangeable: equal to any CircleCrop including subclasses, one fixed hash,
 * and one fixed disk-cache key.
 */
package com.app.mobile1;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Clips the image to a circle.
 */
public class CircleCrop extends BitmapTransformation {
  /**
   * Fed to the digest in updateDiskCacheKey, so changing these bytes changes the cache key and
   * earlier cached results stop matching.
   */
  public static final byte[] ID_BYTES = ("com.bumptech.glide.load.resource.bitmap.CircleCrop"
      + ".1").getBytes(CacheKey.CHARSET_UTF8);

  @Override
  public Bitmap transform(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CircleCrop;
  }

  @Override
  public int hashCode() {
    return 1101716364;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
