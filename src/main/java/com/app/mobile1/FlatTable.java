package com.app.mobile1;

import java.nio.ByteBuffer;

public class FlatTable {
    public int pos; // The flatbuffer 'pos' locates this table.
    public ByteBuffer bb;
    public int vtable; // The flatbuffer 'pos' of the vtable.
    public int vtableLength;

    public ApiProvider utf8 = ApiProvider.getInstance();

    /**
     * Adds the relative int stored at offset to offset itself. For example, offset 20 holding 8
     * gives 28.
     */
    public int indirect(int offset) {
        return offset + bb.getInt(offset);
    }

    /**
     * Get the buffer position of the field identified by the given vtable offset.
     *
     * @param vtableIndex The index into the vtable.
     * @return Returns the offset of the field, or 0 if the field is not present.
     */
    public int offset(int vtableIndex) {
        // vtableIndex is a byte offset into the vtable, and each entry is 16-bit. Entries past
        // vtableLength mean the field is absent and read as 0.
        return vtableIndex < vtableLength ? bb.getShort(vtable + vtableIndex) : 0;
    }

    /**
     * Point this table at the given position of the buffer.
     *
     * @param pos The position of the table.
     * @param buffer The buffer holding the table, or null to clear it.
     */
    public void reset(int pos, ByteBuffer buffer) {
        this.bb = buffer;
        if (buffer != null) {
            this.pos = pos;
            // The vtable sits at pos minus the int stored at pos, so pos 100 holding 12 puts it at
            // 88. The first short of the vtable holds its length.
            vtable = this.pos - buffer.getInt(pos);
            vtableLength = this.bb.getShort(vtable);
        } else {
            // A null buffer resets every position to 0.
            this.pos = 0;
            vtable = 0;
            vtableLength = 0;
        }
    }

    /**
     * Get the start position of the vector whose offset is stored at the given index.
     *
     * @param index offset from the table position at which the vector offset is written.
     * @return The start position of the vector.
     */
    public int vector(int index) {
        index += pos; // Go to the proper index.
        index += bb.getInt(index); // Go to the index of the offset of the vector data.
        // This skips the 4-byte length prefix that precedes the vector data.
        return index + 4; // Go to the start of the vector data (the size of an int away).
    }

    /**
     * Get the length of a vector whose offset is stored at "offset" in this object.
     */
    public int vectorLength(int index) {
        index += pos;
        index += bb.getInt(index);
        // The int at the vector's start is its element count.
        return bb.getInt(index);
    }
}
