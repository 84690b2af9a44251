/*
 * Serves as a transcoding step typed from GifDrawable to byte[]: transcode unwraps the drawable
 * from its resource, takes its ByteBuffer and wraps the resulting bytes in a Glide BytesResource.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.ByteBufferUtil;
import java.nio.ByteBuffer;

/**
 * Exposes the buffer held by a GifDrawable as a byte array resource. Nothing is
 * re-encoded here.
 */
public class ByteBufferTranscoder implements Transcoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull RequestOptions options) {
        GifDrawable imageDrawable = toTranscode.get();
        ByteBuffer buffer = imageDrawable.getBuffer();

        // ByteBufferUtil.toBytes turns the buffer's content into a byte array, which becomes the
        // returned resource's value.
        byte[] bytes = ByteBufferUtil.toBytes(buffer);
        return new BytesResource(bytes);
    }
}
