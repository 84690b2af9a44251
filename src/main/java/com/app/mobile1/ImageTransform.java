package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A resource transformation that receives a resource and returns a transformed resource.
 *
 * @param <T> The type of the data returned by the resource.
 */
public interface ImageTransform<T> extends CacheKey {
    /**
     * Returns an {@link Resource} containing the transformed data.
     *
     * @param context      A context.
     * @param resource     The original resource.
     * @param outputWidth  The target width.
     * @param outputHeight The target height.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outputWidth, int outputHeight);
}
