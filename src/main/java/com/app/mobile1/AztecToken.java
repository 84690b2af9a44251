package com.app.mobile1;

import java.util.LinkedList;

/**
 * One candidate encoding of the text read so far, for AztecEncoder: the mode it ends in, its
 * chain of output, the bytes of a binary shift still open, and its length in bits.
 */
public final class AztecToken {

    public static final AztecToken INITIAL = new AztecToken(ByteSink.EMPTY, 0, 0, 0);

    public final ByteSink token;
    public final int mode;
    public final int binaryShiftByteCount;
    public final int bitCount;

    public AztecToken(ByteSink token, int mode, int binaryShiftByteCount, int bitCount) {
        this.token = token;
        this.mode = mode;
        this.binaryShiftByteCount = binaryShiftByteCount;
        this.bitCount = bitCount;
    }

    public int mode() {
        return mode;
    }

    public int binaryShiftCount() {
        return binaryShiftByteCount;
    }

    public int bitCount() {
        return bitCount;
    }

    /**
     * This token with its open binary shift, which ends before index, written out.
     */
    public AztecToken beforeIndex(int index) {
        if (binaryShiftByteCount == 0) {
            return this;
        }
        return new AztecToken(token.withRange(index - binaryShiftByteCount, binaryShiftByteCount), mode, 0, bitCount);
    }

    /**
     * Latches to mode, if not in it, and writes value there.
     */
    public AztecToken latchTo(int mode, int value) {
        int bitCount = this.bitCount;
        ByteSink token = this.token;
        if (mode != this.mode) {
            int latch = AztecEncoder.LATCH_TABLE[this.mode][mode];
            token = token.withOffset(latch & 0xFFFF, latch >> 16);
            bitCount += latch >> 16;
        }
        int latchModeBitCount = mode == 2 ? 4 : 5;
        token = token.withOffset(value, latchModeBitCount);
        return new AztecToken(token, mode, 0, bitCount + latchModeBitCount);
    }

    /**
     * Writes value in mode for one character, staying in this token's mode.
     */
    public AztecToken shiftTo(int mode, int value) {
        int thisModeBitCount = this.mode == 2 ? 4 : 5;
        // Shifts exist only to UPPER and PUNCT, both of 5-bit codes.
        ByteSink token = this.token.withOffset(AztecEncoder.SHIFT_TABLE[this.mode][mode], thisModeBitCount);
        token = token.withOffset(value, 5);
        return new AztecToken(token, this.mode, 0, this.bitCount + thisModeBitCount + 5);
    }

    /**
     * Adds the byte at index to a binary shift, opening one (from UPPER) if none is open.
     */
    public AztecToken binaryShift(int index) {
        ByteSink token = this.token;
        int mode = this.mode;
        int bitCount = this.bitCount;
        if (mode == 4 || mode == 2) {
            // Binary shift can't be reached from PUNCT or DIGIT: latch to UPPER first.
            int latch = AztecEncoder.LATCH_TABLE[mode][0];
            token = token.withOffset(latch & 0xFFFF, latch >> 16);
            bitCount += latch >> 16;
            mode = 0;
        }
        int deltaBitCount = (binaryShiftByteCount == 0 || binaryShiftByteCount == 31) ? 18
                : (binaryShiftByteCount == 62) ? 9 : 8;
        AztecToken result = new AztecToken(token, mode, binaryShiftByteCount + 1, bitCount + deltaBitCount);
        if (result.binaryShiftByteCount == 2047 + 31) {
            // A binary shift holds no more bytes.
            result = result.beforeIndex(index + 1);
        }
        return result;
    }

    /**
     * Whether this token, latched to the other's mode, is no longer than it.
     */
    public boolean subsumes(AztecToken other) {
        int mySize = bitCount + (AztecEncoder.LATCH_TABLE[mode][other.mode] >> 16);
        if (other.binaryShiftByteCount > 0
                && (binaryShiftByteCount == 0 || binaryShiftByteCount > other.binaryShiftByteCount)) {
            // The cost of entering binary shift.
            mySize += 10;
        }
        return mySize <= other.bitCount;
    }

    /**
     * The bits of this encoding of text, first token first.
     */
    public AiFormatSpec toSpec(byte[] text) {
        LinkedList<ByteSink> symbols = new LinkedList<>();
        for (ByteSink sink = beforeIndex(text.length).token; sink != null; sink = sink.getParent()) {
            symbols.addFirst(sink);
        }
        AiFormatSpec spec = new AiFormatSpec();
        for (ByteSink symbol : symbols) {
            symbol.writeTo(spec, text);
        }
        return spec;
    }
}
