/*
 * Fixed-size byte array in which each written flag takes a whole byte, 1 for true and 0 for false;
 * position marks the next index writeBits fills, and repeat expands the contents.
 */
package com.app.mobile1;

public final class BoolBuffer {
    public final byte[] data;
    public int position;

    public BoolBuffer(int size) {
        data = new byte[size];
        position = 0;
    }

    public void writeBits(boolean value, int count) {
        for (int i = 0 ; i < count; i++) {
            setBit(position++, value);
        }
    }

    /**
     * Each byte is copied n times in place, e.g. {1,0} with n 3 gives {1,1,1,0,0,0}; n 0 gives an
     * empty array.
     */
    public byte[] repeat(int n) {
        int count = data.length * n;
        byte[] dest = new byte[count];
        for (int i = 0; i < count; i++) {
            dest[i] = data[i / n];
        }
        return dest;
    }

    public void setBit(int index, boolean value) {
        data[index] = (byte) (value ? 1 : 0);
    }
}
