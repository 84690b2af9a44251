package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads from an upstream source and, after every chunkSize bytes of payload, consumes a block
 * whose length is given by a one byte prefix (multiplied by 16). The block without its trailing
 * zero bytes is passed to the {@link ChunkListener}.
 */
public final class PrefixedChunkDataSource implements DataSource {

    /**
     * Listener for whenever a block is parsed.
     */
    public interface ChunkListener {
        void onChunk(ParsableByteArray payload);
    }

    public final DataSource upstream;
    public final int chunkSize;
    public final ChunkListener listener;
    public final byte[] oneByte;
    /**
     * Payload bytes left before the next prefixed block.
     */
    public int remaining;

    /**
     * @param source    Upstream data source.
     * @param chunkSize The number of payload bytes between two prefixed blocks.
     * @param listener  Chunk listener.
     */
    public PrefixedChunkDataSource(DataSource source, int chunkSize, ChunkListener listener) {
        // A chunkSize of zero or less is rejected here.
        Assertions.checkArgument(chunkSize > 0);
        this.upstream = source;
        this.chunkSize = chunkSize;
        this.listener = listener;
        oneByte = new byte[1];
        remaining = chunkSize;
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        upstream.addTransferListener(listener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Opening is unsupported, so upstream must already be open before the first read.
        throw new UnsupportedOperationException();
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // At a chunk boundary the block is consumed before any more payload. End of stream at the
        // prefix ends the read with -1.
        if (remaining == 0) {
            if (!readChunk()) {
                return -1;
            }
            remaining = chunkSize;
        }
        // A read never crosses a boundary, so asking for more than remaining gives a short read.
        int i = upstream.read(buffer, offset, Math.min(remaining, readLength));
        if (i != -1) remaining -= i;
        return i;
    }

    public final boolean readChunk() throws IOException {
        if (upstream.read(oneByte, 0, 1) == -1) {
            return false;
        }
        // The prefix byte is unsigned and counts 16-byte units; 0x03 gives 48 bytes and 0xFF gives
        // 4080.
        int length = (oneByte[0] & 255) << 4;
        if (length == 0) {
            // A zero prefix carries no block and triggers no callback.
            return true;
        }
        byte[] buffer = new byte[length];
        int offset = 0;
        int read;
        // Loops because upstream may return fewer bytes than requested.
        for (int toRead = length; toRead > 0; toRead -= read) {
            read = upstream.read(buffer, offset, toRead);
            if (read == -1) {
                // If the stream ends mid-block, the partial block is discarded and the stream is
                // reported as ended.
                return false;
            }
            offset += read;
        }
        // Drop trailing zero padding
        while (length > 0 && buffer[length - 1] == (byte) 0) {
            length--;
        }
        // A block that is all zeros produces no callback.
        if (length > 0) {
            listener.onChunk(new ParsableByteArray(buffer, length));
        }
        return true;
    }

}
