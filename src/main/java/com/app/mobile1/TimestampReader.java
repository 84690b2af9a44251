package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TimestampReader extends TimestampedBase {
    public TimestampReader(DataSource source, Header header, int offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Reads 28 bytes into each record. Example: header.offset 100, stride 40, offset 2 reads
        // at 100 + 80 + 28 = 208.
        this.timeMillis = source.read(buffer, header.offset + offset * header.stride + 28L);
    }
}
