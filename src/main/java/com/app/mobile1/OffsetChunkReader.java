package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetChunkReader extends TimestampedBase {

    /**
     * Reads one 8-byte long at tableOffset + index * entrySize + 44. Example: tableOffset 100,
     * entrySize 64, index 2 reads at 272. Byte order follows info.bigEndian.
     */
    public OffsetChunkReader(ChannelReader channel, ChunkInfo info, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(info.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        int entryOffset = index * info.entrySize;
        // the value sits at a fixed offset of 44 bytes inside the entry
        long position = info.tableOffset + entryOffset + 44L;
        timeMillis = channel.readLong(buffer, position);
    }
}
