/*
 * Transcoder that returns the given Resource unchanged. A single shared INSTANCE is cast by get()
 * to whatever type parameter the caller needs, because transcode never reads or changes the
 * resource's contents.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Transcoder} that passes the given {@link Resource}
 * through unmodified.
 */
public class IdentityTransformation<Z> implements Transcoder<Z, Z> {
    public static final IdentityTransformation<?> INSTANCE = new IdentityTransformation<>();

    public static <Z> Transcoder<Z, Z> get() {
        return (Transcoder<Z, Z>) INSTANCE;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(
            @NonNull Resource<Z> resource,
            @NonNull RequestOptions options
    ) {
        return resource;
    }
}
