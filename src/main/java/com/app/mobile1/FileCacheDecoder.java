/*
 * Glide decoder that accepts every File and wraps it unchanged in a FileResource, ignoring width,
 * height and options.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

public class FileCacheDecoder implements ResourceDecoder<File, File> {
    @Override
    public boolean handles(@NonNull File source, @NonNull RequestOptions options) {
        return true;
    }

    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull RequestOptions options) {
        return new FileResource(source);
    }
}
