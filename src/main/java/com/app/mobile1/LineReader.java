package com.app.mobile1;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines from an input stream.
 *
 */
public class LineReader implements Closeable {
    private static final byte CR = (byte) '\r';
    private static final byte LF = (byte) '\n';

    /*
     * The stream is also the lock guarding the buffer state.
     */
    public final InputStream in;
    public final Charset charset;

    /*
     * Buffered data; the bytes from 'pos' to 'limit - 1' have not been read yet.
     * Set to null once the reader is closed.
     */
    public byte[] buffer;

    // index of the next unread byte in the buffer.
    public int pos;
    // index one past the end of data from in; -1 when the buffer holds no data.
    public int limit;

    /**
     * Constructs a new {@code LineReader} with the specified capacity and
     * charset.
     *
     * @param in the {@code InputStream} to read data from.
     * @param capacity the capacity of the buffer.
     * @param charset the charset used to decode data.
     * @throws NullPointerException if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if {@code capacity} is negative or the
     *         charset is not supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        // A throw of null raises a NullPointerException.
        if (in == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            // A capacity of 0 gets past this check.
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only US-ASCII is accepted. Any other charset is rejected here, before
        // any reading starts.
        if (!(charset.equals(java.nio.charset.StandardCharsets.US_ASCII) )) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Constructs a new {@code LineReader} with the specified charset and the
     * default capacity.
     *
     * @param in the {@code InputStream} to read data from.
     * @param charset the charset used to decode data.
     * @throws NullPointerException if {@code in} or {@code charset} is null.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Closes this reader. This implementation closes the buffered source reader and
     * sets the buffer to null. If the buffer is null, nothing is done.
     *
     * @throws IOException if an error occurs while closing the reader.
     */
    @Override
    public void close() throws IOException {
        // Closing twice does nothing: a null buffer is the closed marker, and the stream is closed
        // only on the first call.
        synchronized (in) {
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }

    /**
     * Replaces the whole buffer contents. Any unread bytes must have been consumed first. At end
     * of stream it throws EOFException and leaves pos and limit unchanged.
     */
    public final void fillBuffer() throws IOException {
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }

    /**
     * Reads the next line of text data from the underlying stream.
     *
     * @return the next line of data, without its line terminator
     * @throws EOFException if the end of the stream has been reached
     * @throws IOException if the reader is closed or some other I/O error occurs
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // fill buffer if required
            if (pos >= limit) {
                fillBuffer();
            }

            // test for LF in buffer
            for (int i = pos; i != limit; ++i) {
                if (buffer[i] == LF) {
                    // A CR directly before the LF is dropped. For example, with "ab\r\n" at pos 0,
                    // the LF is at index 3 and the length is 3 - 1 - 0 = 2. The i != pos check
                    // keeps it from looking at a byte before the current line.
                    int length =
                            (i != pos && buffer[i - 1] == CR ? i - 1 : i) - pos;
                    String res = new String(buffer, pos, length, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // no LF in buffer -- build a large buffer and fill it
            ByteArrayOutputStream out =
                    new ByteArrayOutputStream(limit - pos + 80) {
                        @Override
                        public String toString() {
                            final int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                            try {
                                return new String(buf, 0, length, getCharset(LineReader.this).name());
                            } catch (UnsupportedEncodingException e) {
                                // The charset was checked in the constructor, so this is not
                                // expected to happen.
                                throw new AssertionError(e);
                            }
                        }
                    };

            while (true) {
                out.write(buffer, pos, limit - pos);
                // mark the buffer as done reading
                limit = -1;

                fillBuffer();

                // test for LF in buffer
                for (int i = pos; i != limit; ++i) {
                    if (buffer[i] == LF) {
                        // An LF at pos adds nothing more; any CR just before it is already in out.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Returns "true" if the end of stream has been reached.
     *
     * <p>Note, a return value of {@code false} does not mean that the stream
     * contains additional data.
     *
     * @return {@code true}, if the end of stream has been reached; {@code false}, otherwise.
     */
    public boolean isEndOfStream() {
        // This is true only after a long-line read reached the end of the stream. A short read
        // that hits the end of the stream leaves limit unchanged.
        return limit == -1;
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }
}
