package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.ByteBufferUtil;
import java.nio.ByteBuffer;

/**
 * Exposes the buffer held by an AnimatedImageDrawable as a byte array resource. Nothing is
 * re-encoded here.
 */
public class ByteBufferTranscoder implements Transcoder<AnimatedImageDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<AnimatedImageDrawable> toTranscode, @NonNull Options options) {
        AnimatedImageDrawable imageDrawable = toTranscode.get();
        ByteBuffer buffer = imageDrawable.getByteBuffer();

        byte[] bytes = ByteBufferUtil.toBytes(buffer);
        return new BytesResource(bytes);
    }
}
