/*
 * Reads one 8-byte table entry from an ELF file as two 32-bit values, using the header's byte
 * order, into the inherited first and second fields.
 */
package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntry extends LongPairBase {
	public OffsetEntry(ElfReader dr, ElfHeaderBase fh, long offset, int index) throws IOException {
		final ByteBuffer bytes = ByteBuffer.allocate(4);
		bytes.order(fh.isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// Example: an offset of 256 and an index of 3 read at 280 and 284. index * 8 is int
		// arithmetic, so it overflows once the index passes 268435455.
		long p = offset + index * 8;
		first = dr.readInt(bytes, p);
		second = dr.readInt(bytes, p + 4);
	}
}
