package com.app.mobile1;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

/**
 * Hands out a {@link ByteBuffer} rewound to its start.
 */
public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {

    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        // Only the position is reset, and the same instance is returned each time, so callers
        // share its limit and mark.
        buffer.position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Nothing to release.
    }

    /**
     * Creates a {@link ByteBufferFetcher} for a {@link ByteBuffer}.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer model) {
            return new ByteBufferFetcher(model);
        }
    }
}
