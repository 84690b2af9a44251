/*
 * Reads one fixed-size table entry from a file through ElfReader. The entry's position comes from
 * the header's table offset and entry size together with the given index. Four fields are then
 * read at offsets 0, 8, 16 and 40 within the entry, using the header's byte order.
 */
package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TrackSampleEntry extends AbstractTimeSpan {
    public TrackSampleEntry(ElfReader rwd, ElfHeaderBase trackFragmentBox, long sampleIndex) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(trackFragmentBox.isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 表项偏移 = 表起始偏移 + 索引 × 表项大小
        long sampleIndexOffset = trackFragmentBox.programHeaderOffset + sampleIndex * trackFragmentBox.programHeaderEntrySize;
        // The first field is read as an int and the others as longs. The same 8-byte buffer,
        // already set to the header's byte order, is reused for every read.
        endMs = rwd.readInt(byteBuffer, sampleIndexOffset);
        startMs =  rwd.readLong(byteBuffer, sampleIndexOffset + 8);
        durationMs =  rwd.readLong(byteBuffer, sampleIndexOffset + 16);
        offsetMs =  rwd.readLong(byteBuffer, 40 + sampleIndexOffset);
    }
}
