/*
 * Applies a wrapped Bitmap transformation to Glide Drawable resources. transform turns the
 * drawable into a Bitmap resource through DrawableConverter, using the Glide bitmap pool. It then
 * runs the wrapped transformation on that bitmap and wraps any changed result back into a lazily
 * built BitmapDrawable resource. When the drawable cannot be converted, throwOnFailure decides
 * between throwing and handing back the input unchanged. Disk cache keys, equality and hash all
 * come from the wrapped transformation alone, so throwOnFailure plays no part in them.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {
  public final Transformation<Bitmap> bitmapTransformation;
  public final boolean throwOnFailure;

  public DrawableTransformation(
      Transformation<Bitmap> bitmapTransformation, boolean throwOnFailure) {
    this.bitmapTransformation = bitmapTransformation;
    this.throwOnFailure = throwOnFailure;
  }

  @NonNull
  @Override
  public Resource<Drawable> transform(@NonNull Context context,
                                      @NonNull Resource<Drawable> resource,
                                      int outWidth, int outHeight) {
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Drawable drawable = resource.get();
    Resource<Bitmap> bitmapResource =
        DrawableConverter.toBitmapResource(bitmapPool, drawable, outWidth, outHeight);
    if (bitmapResource != null) {
      Resource<Bitmap> transformed =
          bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
      // An unchanged result means the wrapped transformation did nothing, so the intermediate
      // bitmap resource is recycled and the original drawable resource is returned rather than a
      // new wrapper.
      if (!transformed.equals(bitmapResource)) {
        return toDrawableResource(context, transformed);
      }
      transformed.recycle();
      return resource;
    } else {
      if (throwOnFailure) {
        throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
      }
      return resource;
    }
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  @SuppressWarnings("unchecked")
  public Transformation<BitmapDrawable> asBitmapDrawable() {
    // The cast through the raw type only changes the static type; the same instance is returned
    // and nothing checks that inputs are BitmapDrawables.
    return (Transformation<BitmapDrawable>) (Transformation) this;
  }

  @SuppressWarnings("unchecked")
  public final Resource<Drawable> toDrawableResource(Context context, Resource<Bitmap> bitmapResource) {
    return (Resource<Drawable>) (Resource) LazyBitmapDrawableResource.obtain(context.getResources(), bitmapResource);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) obj;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }
}
