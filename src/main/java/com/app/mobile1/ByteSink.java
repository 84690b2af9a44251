/*
 * Base of a parent-linked chain of byte writers. withOffset and withRange wrap this sink as the
 * parent of a new subclass instance, and writeTo does each node's work.
 */
package com.app.mobile1;

public abstract class ByteSink {

    public static final ByteSink EMPTY = new BitmaskShortOperation(null, 0, 0);
    public final ByteSink parent;

    public ByteSink(ByteSink parent) {
        this.parent = parent;
    }

    public final ByteSink withOffset(int offset, int startBitOffset) {
        return new BitmaskShortOperation(this, offset, startBitOffset);
    }

    public final ByteSink withRange(int offset, int length) {
        return new RangeBitWriter(this, offset, length);
    }

    public final ByteSink getParent() {
        return parent;
    }

    public abstract void writeTo(AiFormatSpec formatSpec, byte[] data);
}
