package com.app.mobile1;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads the numbers of an ELF file at absolute offsets, in the byte order of the buffer handed in.
 */
public class ElfReader {

    public final FileChannel channel;

    public ElfReader(FileChannel channel) {
        this.channel = channel;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    /** A 64-bit file's addresses and offsets are eight bytes long. */
    public long readAddress(ByteBuffer buffer, long offset) throws IOException {
        return readLong(buffer, offset);
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    public void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long read = 0;
        while (read < length) {
            int count = channel.read(buffer, offset + read);
            if (count == -1) {
                throw new EOFException();
            }
            read += count;
        }
        buffer.position(0);
    }
}
