package com.app.mobile1;

import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Arrays;

/**
 * Reads FLAC in Ogg: the first header packet holds the stream info block, and each audio packet
 * is one FLAC frame, whose block size is its granule count.
 */
public final class FlacReader extends StreamReader {

    public FlacStreamMetadata streamMetadata;

    /** Whether the packet starts a FLAC stream: 0x7F, then "FLAC". */
    public static boolean verifyBitstreamType(ParsableByteArray data) {
        return data.bytesLeft() >= 5 && data.readUnsignedByte() == 0x7F
                && data.readUnsignedInt() == 0x464C4143;
    }

    public static boolean isAudioPacket(byte[] data) {
        return data[0] == (byte) 0xFF;
    }

    @Override
    public void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            streamMetadata = null;
        }
    }

    @Override
    public long preparePayload(ParsableByteArray packet) {
        if (!isAudioPacket(packet.getData())) {
            return -1;
        }
        int blockSizeKey = (packet.getData()[2] & 0xFF) >> 4;
        // Keys 6 and 7 put the block size after the UTF-8 coded frame or sample number.
        if (blockSizeKey == 6 || blockSizeKey == 7) {
            packet.skipBytes(4);
            packet.readUtf8EncodedLong();
        }
        int blockSize = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, blockSizeKey);
        packet.setPosition(0);
        return blockSize;
    }

    @Override
    public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) {
        byte[] data = packet.getData();
        if (streamMetadata == null) {
            // The stream info block starts at byte 17, after the Ogg mapping header and "fLaC".
            streamMetadata = new FlacStreamMetadata(data, 17);
            byte[] metadata = Arrays.copyOfRange(data, 9, packet.limit());
            // Marks the stream info block as the last one; the other blocks are not passed on.
            metadata[4] = (byte) 0x80;
            setupData.format = streamMetadata.getFormat(metadata, null);
            return true;
        }
        return !isAudioPacket(data);
    }
}
