/*
 * Decoder contract: handles reports whether a source of type T can be decoded with the given
 * options, and decode turns it into a Resource of Z for the given width and height, or null.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

    boolean handles(@NonNull T source, @NonNull RequestOptions options) throws IOException;

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull RequestOptions options) throws IOException;
}
