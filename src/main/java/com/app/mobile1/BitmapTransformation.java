package com.app.mobile1;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/**
 * Base of the bitmap transformations that draw with a context: it takes the bitmap out of Glide's
 * resource, sizes an original-size request to the bitmap, and wraps a new bitmap in a resource of
 * the pool.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        int width = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int height = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(context.getApplicationContext(), pool, toTransform, width, height);
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
    }

    /** The drawn bitmap keeps the density of the source, so it shows at the same size. */
    public void copyBitmapProperties(Bitmap from, Bitmap to) {
        to.setDensity(from.getDensity());
    }

    public abstract Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
