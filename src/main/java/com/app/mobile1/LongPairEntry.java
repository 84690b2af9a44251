/*
 * Reads entry offsetScale from a table of 16-byte entries that starts at pos, as two longs in the
 * header's byte order. For example, offsetScale 3 reads pos+48 and pos+56.
 */
package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairEntry extends LongPairBase {
    public LongPairEntry(ElfReader exo, ElfHeaderBase optRed, long pos, int offsetScale) throws IOException {
        ByteBuffer data = ByteBuffer.allocate(8);
        data.order(optRed.isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry is 16 bytes: two consecutive longs
        pos += offsetScale * 16;
        this.first = exo.readLong(data, pos);
        this.second = exo.readLong(data, pos + 8);
    }
}
