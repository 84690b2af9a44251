/*
 * Pairs a byte array with a separate length, held in final fields.
 */
package com.app.mobile1;

public final class ByteChunk {
    public final byte[] bytes;
    public final int length;

    public ByteChunk(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }

}
