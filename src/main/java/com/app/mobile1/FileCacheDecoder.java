package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Accepts every File source. decode ignores width, height and options and returns the source
 * wrapped in FileDataHolder.
 */
public class FileCacheDecoder implements Decoder<File, File> {
    @Override
    public boolean handles(@NonNull File source, @NonNull DecodeOptions options) {
        return true;
    }

    @Override
    public DecodedResource<File> decode(@NonNull File source, int width, int height, @NonNull DecodeOptions options) {
        return new FileDataHolder(source);
    }
}
