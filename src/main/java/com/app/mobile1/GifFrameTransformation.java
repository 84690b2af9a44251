/*
 * Adapts a Glide Bitmap transformation to GIFs. The wrapped transformation runs on the first
 * frame, and the result is registered on the GifDrawable as its frame transformation. transform
 * hands back the same GIF resource, whose drawable has been updated. Cache key, equality and hash
 * all delegate to the wrapped transformation.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * 对 GIF 首帧应用位图变换
 */
public class GifFrameTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> glideTransform;

    public GifFrameTransformation(Transformation<Bitmap> glideTransform) {
        this.glideTransform = Preconditions2.requireNonNull(glideTransform);
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();

        // 获取自己的bitmapPool
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        // GifDrawable 转 Resource<Bitmap>
        Resource<Bitmap> bitmapResource = new BitmapResource(gifDrawable.getFirstFrame(), bitmapPool);
        // resource 是转化前的图片  transformed 是转化后的图片
        Resource<Bitmap> transformed = glideTransform.transform(context, bitmapResource, outWidth, outHeight);
        // 变换生成了新资源时回收原始资源
        if (!bitmapResource.equals(transformed)) {
            // Only the temporary wrapper around the untransformed first frame is recycled, and
            // only when the transform returned a different resource.
            bitmapResource.recycle();
        }
        Bitmap firstFrame = transformed.get();
        // The drawable keeps both the transformation, for later frames, and the transformed first
        // frame.
        gifDrawable.setFrameTransformation(glideTransform, firstFrame);

        // The input resource itself is returned, because the drawable was changed in place.
        return resource;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key matches the wrapped transformation, so cached output differs between
        // transformations.
        this.glideTransform.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            // Delegates like hashCode, so two wrappers are equal exactly when their
            // transformations are.
            return glideTransform.equals(((GifFrameTransformation) o).glideTransform);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return glideTransform.hashCode();
    }
}
