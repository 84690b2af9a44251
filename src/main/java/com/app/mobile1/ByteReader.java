package com.app.mobile1;

import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from a byte array, between a read position and a limit. data may be
 * replaced or grown by the caller.
 */
public class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader() {
        data = new byte[0];
    }

    public ByteReader(int limit) {
        this(new byte[limit], limit);
    }

    public ByteReader(byte[] data) {
        this(data, data.length);
    }

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Empties the reader: position and limit go back to 0, the array is kept.
     */
    public void reset() {
        position = 0;
        limit = 0;
    }

    public void reset(byte[] data) {
        reset(data, data.length);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /**
     * Makes room for limit bytes, with a new array only when the current one is too small, and
     * reads from the start.
     */
    public void reserve(int limit) {
        reset(capacity() < limit ? new byte[limit] : data, limit);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int capacity() {
        return data.length;
    }

    public int position() {
        return position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public int limit() {
        return limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit + " outside 0.." + data.length);
        }
        this.limit = limit;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    private long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    /**
     * An unsigned 32-bit value that must fit in an int.
     */
    public int readUnsignedIntToInt() {
        long value = readUnsignedInt();
        if (value > Integer.MAX_VALUE) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return (int) value;
    }

    public long readLong() {
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    /**
     * Four bytes of which only the low seven bits count, as in ID3 sizes.
     */
    public int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    public String readString(int length) {
        String value = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }
}
