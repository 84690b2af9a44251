package com.app.mobile1;

import java.util.Arrays;

/**
 * A row of bits that grows as bits are appended; bit i is bit (i & 31) of word i / 32.
 */
public final class AiFormatSpec {
    public int[] bits = new int[1];
    public int size;

    public int getSize() {
        return size;
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    /**
     * The index of the first set bit at from or after it, or getSize() when there is none.
     */
    public int getNextSet(int from) {
        for (int i = from; i < size; i++) {
            if (get(i)) {
                return i;
            }
        }
        return size;
    }

    /**
     * The index of the first unset bit at from or after it, or getSize() when there is none.
     */
    public int getNextUnset(int from) {
        for (int i = from; i < size; i++) {
            if (!get(i)) {
                return i;
            }
        }
        return size;
    }

    /**
     * Appends the lowest numBits bits of value, most significant first.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        for (int left = numBits - 1; left >= 0; left--) {
            if (size / 32 >= bits.length) {
                bits = Arrays.copyOf(bits, bits.length * 2);
            }
            if (((value >> left) & 1) == 1) {
                bits[size / 32] |= 1 << (size & 0x1F);
            }
            size++;
        }
    }
}
