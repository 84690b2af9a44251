/*
 * Base for input streams that keep a running count of bytes read; subclasses supply read(byte[],
 * int, int), and the single-byte read() funnels through it using a shared one-byte buffer.
 */
package com.app.mobile1;

import java.io.IOException;
import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {
    public long bytesRead = 0;
    public final byte[] singleByte = new byte[1];

    public void countBytes(int bytesRead) {
        addBytesRead(bytesRead);
    }

    public void addBytesRead(long count) {
        // A read result of -1 means end of stream, so a raw read return value can be passed in
        // without corrupting the count.
        if (count != -1) {
            this.bytesRead += count;
        }
    }

    public void unreadBytes(long count) {
        bytesRead -= count;
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    @Override
    public int read() throws IOException {
        // Masking with 255 turns the signed byte into 0 to 255, keeping -1 free to signal end of
        // stream.
        return read(this.singleByte, 0, 1) != -1 ? singleByte[0] & 255 : -1;
    }
}
