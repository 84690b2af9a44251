/*
 * Reads fields of one table from a ByteBuffer through the slot offsets that FlatTable's offset()
 * resolves. A zero offset marks an absent field, which reads as 0 or false.
 */
package com.app.mobile1;

import java.nio.ByteBuffer;

public final class FlatBufferTable extends FlatTable {

    /**
     * Rebinds this object to the table at i in byteBuffer and returns it, so one instance can be
     * reused across tables.
     */
    public FlatBufferTable init(int i, ByteBuffer byteBuffer) {
        reset2(i, byteBuffer);
        return this;
    }

    public void reset2(int i, ByteBuffer byteBuffer) {
        reset(i, byteBuffer);
    }

    public int getIntElement(int i) {
        int __offset = offset(16);
        // Slot 16 holds a vector of 4-byte ints. Element i is read at the vector start plus i*4,
        // so i must stay below getVectorLength().
        return __offset != 0 ? this.bb.getInt(vector(__offset) + (i * 4)) : 0;
    }

    public int getVectorLength() {
        int __offset = offset(16);
        return __offset != 0 ? vectorLength(__offset) : 0;
    }

    public boolean isActive() {
        int __offset = offset(6);
        // Stored as one byte. Any nonzero value is true, and an absent field is false.
        return (__offset == 0 || this.bb.get(__offset + this.pos) == 0) ? false : true;
    }

    public short getSmallValue() {
        int __offset = offset(14);
        return __offset != 0 ? this.bb.getShort(__offset + this.pos) : 0;
    }

    public int getIntValue() {
        int __offset = offset(4);
        return __offset != 0 ? this.bb.getInt(__offset + this.pos) : 0;
    }

    public short getTypeCode() {
        int __offset = offset(8);
        return __offset != 0 ? this.bb.getShort(__offset + this.pos) : 0;
    }

    public short getFlags() {
        int __offset = offset(12);
        return __offset != 0 ? this.bb.getShort(__offset + this.pos) : 0;
    }

}
