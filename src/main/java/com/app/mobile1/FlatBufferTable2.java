/*
 * Reads one little-endian FlatBuffers table from a buffer. It has an int in field slot 4 and a
 * vector of table references in slot 6. A missing field yields 0, or null for a vector element.
 */
package com.app.mobile1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatBufferTable2 extends FlatTable {
    public FlatBufferTable getItemAt(FlatBufferTable obj, int j) {
        int o = offset(6);
        // Each vector element is a 4-byte offset followed through indirect, so for j = 2 the read
        // starts 8 bytes past the vector start. j is not range-checked here.
        return o != 0 ? obj.init(indirect(vector(o) + j * 4), bb) : null;
    }

    public int getFlags() {
        int o = offset(6);
        return o != 0 ? vectorLength(o) : 0;
    }

    public int getId() {
        int o = offset(4);
        return o != 0 ? bb.getInt(o + pos) : 0;
    }

    public static FlatBufferTable2 getRootAsTable(ByteBuffer bb) {
        return initWithBuffer(bb, new FlatBufferTable2());
    }

    public static FlatBufferTable2 initWithBuffer(ByteBuffer _bb, FlatBufferTable2 obj) {
        // This sets the byte order on the caller's buffer, which changes that buffer for every
        // other reader too.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root table offset is stored at the buffer's current position and counts from that
        // position.
        return obj.initAt(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public FlatBufferTable2 initAt(int i, ByteBuffer _bb) {
        attachAt(i, _bb);
        return this;
    }

    public void attachAt(int i, ByteBuffer _bb) {
        reset(i, _bb);
    }
}
