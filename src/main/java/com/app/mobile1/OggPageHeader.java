package com.app.mobile1;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

/**
 * The header of one Ogg page: its type flags, its segment table (lace values) and the sizes of
 * header and body. populate peeks it without moving the read position.
 */
public final class OggPageHeader {

    /** "OggS", the capture pattern that starts every page. */
    private static final int CAPTURE_PATTERN = 0x4f676753;

    public int type;
    public int pageSegmentCount;
    public int headerSize;
    public int bodySize;
    public final int[] laceValues = new int[255];
    public final ParsableByteArray scratch = new ParsableByteArray(255);

    public void reset() {
        type = 0;
        pageSegmentCount = 0;
        headerSize = 0;
        bodySize = 0;
    }

    /**
     * Peeks the next page header. Returns false at the end of input, or, when quiet, where no
     * valid page starts; otherwise that throws.
     */
    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        reset();
        scratch.reset(27);
        try {
            if (!input.peekFully(scratch.getData(), 0, 27, true)
                    || scratch.readUnsignedInt() != CAPTURE_PATTERN
                    || scratch.readUnsignedByte() != 0) {
                if (quiet) {
                    return false;
                }
                throw new ParserException("Expected an Ogg page of revision 0");
            }
        } catch (EOFException e) {
            if (quiet) {
                return false;
            }
            throw e;
        }
        type = scratch.readUnsignedByte();
        // Granule position, stream serial number, page sequence number and checksum.
        scratch.skipBytes(20);
        pageSegmentCount = scratch.readUnsignedByte();
        headerSize = 27 + pageSegmentCount;
        scratch.reset(pageSegmentCount);
        input.peekFully(scratch.getData(), 0, pageSegmentCount);
        for (int i = 0; i < pageSegmentCount; i++) {
            laceValues[i] = scratch.readUnsignedByte();
            bodySize += laceValues[i];
        }
        return true;
    }
}
