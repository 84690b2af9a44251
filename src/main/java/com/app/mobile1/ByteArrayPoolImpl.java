/*
 * Adapts ObjectPool to byte arrays: the tag is "ByteArrayPool", each element is one byte, the
 * length is read from the array, and arrays are allocated on request.
 */
package com.app.mobile1;

public final class ByteArrayPoolImpl implements ObjectPool<byte[]> {

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getElementSizeInBytes() {
        return 1;
    }

    @Override
    public int getArrayLength(byte[] entry) {
        return entry.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }
}
