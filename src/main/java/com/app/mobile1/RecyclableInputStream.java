/*
 * Wraps another InputStream and remembers any IOException from read or skip before rethrowing it,
 * so a caller can check getException after the stream is consumed. Wrappers are reused through a
 * shared static queue: obtain takes one, or makes a new one, and attaches the stream. release
 * detaches the stream, clears the error and puts the wrapper back. Other methods forward to the
 * wrapped stream, so a wrapper can't be used after release until obtain attaches a new one.
 */
package com.app.mobile1;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class RecyclableInputStream extends InputStream {
    @GuardedBy("POOL")
    public static final Queue<RecyclableInputStream> POOL = com.bumptech.glide.util.Util.createQueue(0);
    public InputStream stream;
    /**
     * Holds the last IOException from read or skip; failures in available, mark and reset are not
     * recorded.
     */
    public IOException exception;

    @NonNull
    public static RecyclableInputStream obtain(@NonNull InputStream toWrap) {
        RecyclableInputStream result;
        synchronized (POOL) {
            result = POOL.poll();
        }
        if (result == null) {
            result = new RecyclableInputStream();
        }
        result.setStream(toWrap);
        return result;
    }

    @Nullable
    public IOException getException() {
        return this.exception;
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public void close() throws IOException {
        // Closes only the wrapped stream; the wrapper goes back to the pool only through release.
        this.stream.close();
    }

    public void release() {
        // Both fields are cleared so a reused wrapper doesn't keep the old stream or report the
        // old error.
        this.exception = null;
        this.stream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    public void setStream(@NonNull InputStream toWrap) {
        this.stream = toWrap;
    }

    @Override
    public void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return this.stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
