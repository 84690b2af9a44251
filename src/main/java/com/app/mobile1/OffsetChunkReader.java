package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetChunkReader extends TimestampedBase {

    /**
     * Reads one 8-byte long at sectionHeaderOffset + index * sectionHeaderEntrySize + 44.
     * Example: sectionHeaderOffset 100, sectionHeaderEntrySize 64, index 2 reads at 272. Byte order follows info.isBigEndian.
     */
    public OffsetChunkReader(ElfReader channel, ElfHeaderBase info, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(info.isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        int entryOffset = index * info.sectionHeaderEntrySize;
        // the value sits at a fixed offset of 44 bytes inside the entry
        long position = info.sectionHeaderOffset + entryOffset + 44L;
        timeMillis = channel.readLong(buffer, position);
    }
}
