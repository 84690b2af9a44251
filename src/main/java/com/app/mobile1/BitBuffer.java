/*
 * Reads and overwrites bit fields in a byte array, taking the most significant bit of each byte
 * first. The position is the pair byteOffset and bitOffset, with bitOffset back in 0..7 after
 * every call, and byteLimit bounds how far it may go. Methods that read, write, skip or set the
 * position finish with checkInvariants, so a move past byteLimit fails a state check at once.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class BitBuffer {

    public byte[] data;
    public int byteLimit;
    public int byteOffset;
    public int bitOffset;

    public BitBuffer() {
        data = Util.EMPTY_BYTE_ARRAY;
    }

    public BitBuffer(byte[] data) {
        this(data, data.length);
    }

    public BitBuffer(byte[] data, int limit) {
        this.data = data;
        byteLimit = limit;
    }

    public void reset(byte[] data) {
        reset(data, data.length);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        byteOffset = 0;
        bitOffset = 0;
        byteLimit = limit;
    }

    public void reset(ByteReader slice) {
        reset(slice.data, slice.limit());
        setPosition(slice.getPosition() * 8);
    }

    public int bitsLeft() {
        // For example byteLimit 4, byteOffset 1 and bitOffset 3 leave 3 * 8 - 3 = 21 bits.
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - (byteOffset * 8);
        checkInvariants();
    }

    public int getBitPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public int getBytePosition() {
        Assertions.checkState(bitOffset == 0);
        return byteOffset;
    }

    public boolean readBit() {
        boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        advanceBit();
        return returnValue;
    }

    /**
     * Returns numBits (0 to 32) as an unsigned right-aligned value. For bitOffset 6 and numBits 5
     * the end lands at 11; the loop ORs the current byte shifted left by 3, the next line adds the
     * top 3 bits of the following byte, and the mask keeps only the low 5 bits.
     */
    public int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        this.bitOffset += numBits;

        int returnValue = 0;
        while (bitOffset > 8) {
            bitOffset -= 8;
            returnValue |= (data[byteOffset++] & 0xFF) << bitOffset;
        }

        returnValue |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
        // Clears bits carried in from before the start position; with numBits 32 the unsigned
        // shift is by 0 and every bit is kept.
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);

        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
        }

        checkInvariants();
        return returnValue;
    }

    public final void checkInvariants() {
        // byteOffset may equal byteLimit only with bitOffset 0, meaning the data has been consumed
        // exactly to its end.
        Assertions.checkState(
                byteOffset >= 0 && (byteOffset < byteLimit || (byteOffset == byteLimit && bitOffset == 0)));
    }

    /**
     * Overwrites numBits at the position with the low bits of value, keeping neighbouring bits.
     * For bitOffset 3 and numBits 4 the first mask's low byte is 0xE1, keeping the top 3 bits and
     * the lowest bit, and value is shifted left by 1 into the gap.
     */
    public void writeBits(int value, int numBits) {
        if (numBits < 32) {
            // 1 << 32 equals 1 in Java, so a 32-bit value is left unmasked.
            value &= (1 << numBits) - 1;
        }

        int remainingBitsToRead = numBits;
        int firstByteReadSize = Math.min(8 - bitOffset, numBits);
        int firstByteRightPaddingSize = 8 - bitOffset - firstByteReadSize;
        int firstByteBitmask =
                (0xFF00 >> bitOffset) | ((1 << firstByteRightPaddingSize) - 1);

        data[byteOffset] = (byte) (data[byteOffset] & firstByteBitmask);
        remainingBitsToRead -= firstByteReadSize;

        data[byteOffset] =
                (byte) (data[byteOffset] | (value >>> remainingBitsToRead) << firstByteRightPaddingSize);
        int currentByteOffset = byteOffset + 1;
        while (remainingBitsToRead > 8) {
            remainingBitsToRead -= 8;
            data[currentByteOffset++] = (byte) (value >>> remainingBitsToRead);
        }
        int lastByteRightPaddingSize = 8 - remainingBitsToRead;
        data[currentByteOffset] =
                (byte)
                        (data[currentByteOffset] & ((1 << lastByteRightPaddingSize) - 1));
        data[currentByteOffset] =
                (byte)
                        (data[currentByteOffset] | ((value & ((1 << remainingBitsToRead) - 1)) << lastByteRightPaddingSize));


        skipBits(numBits);
        checkInvariants();
    }

    public void advanceBit() {
        bitOffset++;
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
        }
        checkInvariants();
    }

    public void skipBits(int numBits) {
        // From bitOffset 5, skipping 12 bits adds one byte and 4 bits; 9 exceeds 7, so the result
        // is byteOffset + 2 and bitOffset 1.
        int numBytes = numBits / 8;
        byteOffset += numBytes;
        bitOffset += numBits - (numBytes * 8);
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        checkInvariants();
    }

    public void skipBytes(int bytes) {
        Assertions.checkState(bitOffset == 0);
        byteOffset += bytes;
        checkInvariants();
    }

    public void alignToByte() {
        if (bitOffset == 0) {
            return;
        }
        bitOffset = 0;
        byteOffset++;
        checkInvariants();
    }

    /**
     * Reads length bits, not bytes: each whole output byte joins the tail of the current source
     * byte with the head of the next, and the trailing length % 8 bits fill the high end of one
     * more output byte.
     */
    public void readBytes(byte[] buffer, int offset, int length) {
        int copyByteOffset = offset + (length >> 3);
        for (int i = offset; i < copyByteOffset; ++i) {
            buffer[i] = (byte) (data[byteOffset++] << bitOffset);
            buffer[i] |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
        }

        int bitsLeft = length & 0x7;
        if (bitsLeft == 0) {
            return;
        }
        buffer[copyByteOffset] &= 0xFF >> bitsLeft;
        // From bitOffset 6 with 4 bits left, the source byte's low 2 bits become the output's top
        // bits, bitOffset drops to -2, and adding 4 gives the 2 bits taken from the next byte.
        if (bitOffset + bitsLeft > 8) {
            buffer[copyByteOffset] |= (data[byteOffset++] & 0xFF) << bitOffset;
            bitOffset -= 8;
        }
        bitOffset += bitsLeft;

        buffer[copyByteOffset] |= (byte) ((data[byteOffset] & 0xFF) >> (8 - bitOffset) << (8 - bitsLeft));


        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
        }
        checkInvariants();
    }

    public void readAlignedBytes(byte[] buffer, int offset, int length) {
        Assertions.checkState(bitOffset == 0);
        System.arraycopy(data, byteOffset, buffer, offset, length);
        byteOffset += length;
        checkInvariants();
    }
}
