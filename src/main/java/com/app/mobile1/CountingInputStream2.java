/*
 * Counts the bytes that come through the wrapped stream's read calls into the public bytesRead
 * field, which callers read directly. Only the read methods add to it; skip, mark and reset
 * inherited from FilterInputStream leave it unchanged.
 */
package com.app.mobile1;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream2 extends FilterInputStream {

    public long bytesRead;

    public CountingInputStream2(InputStream in) {
        super(in);
    }


    /**
     * -1 is the end-of-stream result, so it is never added to the count.
     */
    public final void addBytesRead(long count) {
        if (count != -1L) {
            this.bytesRead += count;
        }

    }

    public int read() throws IOException {
        int result = this.in.read();
        if (result >= 0) {
            this.addBytesRead(1L);
        }

        return result;
    }

    public int read(byte[] b) throws IOException {
        // Goes through the three-argument read, so each byte is counted once.
        return this.read(b, 0, b.length);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int count = this.in.read(b, off, len);
        if (count >= 0) {
            this.addBytesRead((long)count);
        }

        return count;
    }
}
