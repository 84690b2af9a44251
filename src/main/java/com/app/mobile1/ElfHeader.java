/*
 * Reads the header fields of a 64-bit ELF file through the given reader and serves as the base
 * class's factory for entry objects.
 */
package com.app.mobile1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64位ELF文件头解析类
 */
public class ElfHeader extends ElfHeaderBase {

    public final ElfReader reader;

    public ElfHeader(boolean isBigEndian, ElfReader reader) throws IOException {
        this.isBigEndian = isBigEndian;
        this.reader = reader;
        // 初始化工作数组
        ByteBuffer workArray = ByteBuffer.allocate(8);
        // Byte order is set before any read so multi-byte fields decode in the file's endianness;
        // the single 8-byte buffer is reused for every field.
        workArray.order(isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // 读取文件头相关数据
        type = reader.readShort(workArray, 16L);
        // Each field is read at a fixed byte offset, with the two addresses as 8-byte reads and
        // the rest as 2-byte reads.
        programHeaderOffset = reader.readAddress(workArray, 32L);
        sectionHeaderOffset = reader.readAddress(workArray, 40L);
        programHeaderEntrySize = reader.readShort(workArray, 54L);
        programHeaderCount = reader.readShort(workArray, 56L);
        sectionHeaderEntrySize = reader.readShort(workArray, 58L);
        sectionHeaderCount = reader.readShort(workArray, 60L);
        sectionNameIndex = reader.readShort(workArray, 62L);
    }

    @Override
    public LongPairBase createEntry(long baseLoc, int entryIndex) throws IOException {
        // Every factory passes the shared reader and this header, so the created object reads
        // through the same source.
        return new LongPairEntry(reader, this, baseLoc, entryIndex);
    }

    @Override
    public AbstractTimeSpan createTimeSpan(long entryStart) throws IOException {
        return new TrackSampleEntry(reader, this, entryStart);
    }

    @Override
    public TimestampedBase createTimestamped(int index) throws IOException {
        return new OffsetChunkReader(reader, this, index);
    }
}
