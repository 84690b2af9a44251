package com.app.mobile1;

import java.io.IOException;

/**
 * The fields of an ELF file header, and the entries of its tables that they locate.
 */
public abstract class ElfHeaderBase {

    public boolean isBigEndian;
    public int type;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;
    public int sectionHeaderCount;
    public int sectionNameIndex;

    /** The entryIndex-th entry of the dynamic section that starts at baseLoc. */
    public abstract LongPairBase createEntry(long baseLoc, int entryIndex) throws IOException;

    /** The program header entry with the given index. */
    public abstract AbstractTimeSpan createTimeSpan(long entryStart) throws IOException;

    /** The section header entry with the given index. */
    public abstract TimestampedBase createTimestamped(int index) throws IOException;
}
