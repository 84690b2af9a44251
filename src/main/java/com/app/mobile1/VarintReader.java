package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads variable-length integers whose first byte signals their length.
 */
public final class VarintReader {
    /**
     * Masks of the length-signalling bit, indexed by the length in bytes minus one.
     */
    public static final long[] LENGTH_MASKS = new long[]{
        0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
    };

    public final byte[] scratch;
    public int parseState;
    public int varintLength;

    public VarintReader() {
        // Eight bytes, the longest length the masks allow.
        scratch = new byte[8];
    }

    /**
     * Reads a variable-length integer whose first byte signals its length.
     *
     * @param input     the stream to read from, valid at least from its current position
     * @param allowEnd  allow EOF at the beginning
     * @param remove    Remove the length indicator from the ID
     * @param maxLength the maximum length value to support
     * @return -1 at a clean end of stream, -2 if maxLength was exceeded, or the id value
     * @throws IOException          if the end of stream is reached before the id
     * @throws InterruptedException if the current thread is interrupted
     */
    public long readVarint(ExtractorInput input, boolean allowEnd,
                            boolean remove, int maxLength) throws IOException, InterruptedException {
        // parseState 1 means the first byte is already consumed. If the read of the remaining
        // bytes throws, the next call resumes without re-reading it.
        if (parseState == 0) {
            if (!input.readFully(scratch, 0, 1, allowEnd)) {
                // we have no more data here
                return -1;
            }
            // see if the ID value is valid
            varintLength = parseVarintLength(scratch[0] & 0xFF);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            // remember this for later
            parseState = 1;
        }
        // the value is longer than allowed
        if (varintLength > maxLength) {
            // The remaining varintLength - 1 bytes are not consumed. getVarintLength still reports
            // the length so the caller can skip them.
            parseState = 0;
            return -2;
        }
        // a length of 1 needs no further bytes
        if (varintLength != 1) {
            input.readFully(scratch, 1, varintLength - 1);
        }
        parseState = 0;
        return assembleVarint(scratch, varintLength, remove);
    }

    /**
     * Assembles a variable-length integer from the given bytes, optionally clearing the length-signalling bit.
     */
    public static long assembleVarint(byte[] scratch, int length, boolean mask) {
        // Example with bytes 0x40 0x01, length 2: masked gives 0x0001 = 1, unmasked gives 0x4001 =
        // 16385.
        long value = scratch[0] & 0xFF;
        if (mask) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value <<= 8;
            value |= scratch[i] & 0xFF;
        }
        return value;
    }

    /**
     * Parse the first byte of a variable-length integer.
     *
     * @param firstByte the first byte of the ID.
     * @return the implied total length of the field in bytes, or -1 if no length bit is set.
     */
    public static int parseVarintLength(int firstByte) {
        int i = 0;
        while (i < LENGTH_MASKS.length) {
            long mask = LENGTH_MASKS[i];
            // The highest set bit decides the length: 0x80 gives 1, 0x01 gives 8, and 0x00 gives
            // -1.
            if ((firstByte & mask) != 0) {
                return i + 1;
            }
            i++;
        }
        return -1;
    }

    /**
     * @return the length in bytes of the integer just read, or undefined if
     * {@link #readVarint(ExtractorInput, boolean, boolean, int)} was not called since last
     * {@link #reset()}
     */
    public int getVarintLength() {
        return varintLength;
    }

    /**
     * Mark as ready to read a new value.
     */
    public void reset() {
        // Discards a partly read value, so the next read starts with a new first byte.
        parseState = 0;
        varintLength = 0;
    }
}
