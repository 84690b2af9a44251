/*
 * A Glide decoder that passes a Drawable through unchanged. handles accepts every source, and
 * decode wraps the same object in a SimpleResource, ignoring width, height and options, so no
 * scaling or conversion takes place.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull RequestOptions options) {
        return new SimpleResource<>(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull RequestOptions options) {
        return true;
    }
}
