/*
 * Passes value and bitIndex to the writer's appendBits; toString shows value's low bitIndex bits
 * in binary.
 */
package com.app.mobile1;

public final class BitmaskShortOperation extends ByteSink {
    public final short value;
    public final short bitIndex;

    public BitmaskShortOperation(ByteSink parent, int value, int bitIndex) {
        super(parent);
        this.value = (short) value;
        this.bitIndex = (short) bitIndex;
    }

    @Override
    public void writeTo(AiFormatSpec writer, byte[] binary) {
        writer.appendBits(value, bitIndex);
    }

    @Override
    public String toString() {
        // Example: value 5, bitIndex 4 gives 0101 | 10000 = 10101, and dropping the leading 1
        // prints "<0101>".
        int x = value & ((1 << (bitIndex)) - 1);
        x |= (1 << (bitIndex));
        x |= (1 << (bitIndex));
        return "<" + Integer.toBinaryString(x).substring(1) + ">";
    }
}
