/*
 * Reads one 4-byte value from a section header entry, picked by the index offset, into timeMillis
 * using the header's byte order.
 */
package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TimestampReader extends TimestampedBase {
    public TimestampReader(ElfReader source, ElfHeaderBase header, int offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // Byte order follows the header so the multi-byte value decodes correctly.
        buffer.order(header.isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Reads 28 bytes into each record. Example: header.sectionHeaderOffset 100,
        // sectionHeaderEntrySize 40, offset 2 reads
        // at 100 + 80 + 28 = 208.
        this.timeMillis = source.readInt(buffer, header.sectionHeaderOffset + offset * header.sectionHeaderEntrySize + 28L);
    }
}
