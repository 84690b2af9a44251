/*
 * Chooses a payload reader for each elementary stream type of a transport stream, returning null
 * for types it does not handle or that a flag turns off. Video readers get caption readers whose
 * formats parseCaptionFormats takes from the stream's descriptor bytes, falling back to the
 * formats given at construction. Flags and default formats are fixed when the factory is built,
 * and flag 32 makes every caption reader use the defaults.
 */
package com.app.mobile1;

import android.util.SparseArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.Ac4Reader;
import com.google.android.exoplayer2.extractor.ts.AdtsReader;
import com.google.android.exoplayer2.extractor.ts.DvbSubtitleReader;
import com.google.android.exoplayer2.extractor.ts.Id3Reader;
import com.google.android.exoplayer2.extractor.ts.LatmReader;
import com.google.android.exoplayer2.extractor.ts.MpegAudioReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsPayloadReaderFactory implements MediaSourceOwner.Factory {
    /**
     * Bit set tested by isFlagSet; each bit switches one reader or caption behavior below.
     */
    public final int flags;
    /**
     * Caption formats used when descriptors are skipped or carry no tag 134.
     */
    public final List<Format> formats;

    /**
     * Default caption formats: a single cea-608 text format with no language.
     */
    public TsPayloadReaderFactory(int i) {
        this(i, Collections.singletonList(Format.createTextSampleFormat(null, "application/cea-608", 0, null)));
    }

    public final ClosedCaptionTracks createCeaReader(MediaSourceOwner.EsInfo esInfo) {
        return new ClosedCaptionTracks(parseCaptionFormats(esInfo));
    }

    public final ClosedCaptionExtractor createCea708Reader(MediaSourceOwner.EsInfo esInfo) {
        return new ClosedCaptionExtractor(parseCaptionFormats(esInfo));
    }

    /**
     * True when any bit of i is also set in flags; i = 32 with flags 33 gives true.
     */
    public final boolean isFlagSet(int i) {
        return (i & this.flags) != 0;
    }

    // Reads the caption service descriptors (tag 134) of the stream, falling back to the default formats
    public final List<Format> parseCaptionFormats(MediaSourceOwner.EsInfo esInfo) {
        if (isFlagSet(32)) {
            return this.formats;
        }
        ByteReader byteReader = new ByteReader(esInfo.descriptorBytes);
        List<Format> list = this.formats;
        while (byteReader.bytesLeft() > 0) {
            // Each descriptor is a tag byte, a length byte and that many payload bytes, so
            // descriptorEnd is taken after both header bytes.
            int descriptorTag = byteReader.readUnsignedByte();
            int descriptorLength = byteReader.readUnsignedByte();
            int descriptorEnd = byteReader.getPosition() + descriptorLength;
            if (descriptorTag == 134) {
                // Each tag 134 descriptor replaces the list, so the last one wins, and a service
                // count of zero yields an empty list rather than the defaults.
                list = new ArrayList<>();
                // The low five bits of the first byte give the service count, 0 to 31.
                int serviceCount = byteReader.readUnsignedByte() & 31;
                for (int i = 0; i < serviceCount; i++) {
                    // Each service entry takes six bytes: three for the language, a flags byte,
                    // the byte read as easyReaderFlags and one skipped byte.
                    String language = byteReader.readString(3);
                    int serviceFlags = byteReader.readUnsignedByte();
                    boolean isDigital = (serviceFlags & 128) != 0;
                    String mimeType;
                    int accessibilityChannel;
                    // The high bit selects cea-708 with the low six bits as channel, so 0x82 gives
                    // channel 2; otherwise it is cea-608 on channel 1.
                    if (isDigital) {
                        accessibilityChannel = serviceFlags & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }
                    byte easyReaderFlags = (byte) byteReader.readUnsignedByte();
                    byteReader.skipBytes(1);
                    List initializationData;
                    if (isDigital) {
                        // Only cea-708 services carry initialization data, built by
                        // BooleanBytes.toByteList from bit 64 of easyReaderFlags.
                        initializationData = BooleanBytes.toByteList((easyReaderFlags & 64) != 0);
                    } else {
                        initializationData = null;
                    }
                    list.add(Format.createTextSampleFormat(null, mimeType, 0, language, accessibilityChannel, Long.MAX_VALUE, initializationData));
                }
            }
            // Jumping to descriptorEnd skips unread payload, so unknown tags and trailing bytes
            // leave the reader on the next descriptor.
            byteReader.setPosition(descriptorEnd);
        }
        return list;
    }

    @Override
    public SparseArray<MediaSourceOwner> createInitialMappings() {
        return new SparseArray<>();
    }

    @Override
    public MediaSourceOwner createPayloadReader(int i, MediaSourceOwner.EsInfo esInfo) {
        // i is the stream type, and unhandled types yield null. Flag 2 drops types 15 and 17, flag
        // 4 drops 27, flag 16 drops 134, and type 130 is read only when flag 64 is set.
        switch (i) {
            case 2:
                // Type 2 video gets cea-708 caption readers, while types 27 and 36 get
                // ClosedCaptionTracks.
                return new PesPacketReader(new Mpeg2VideoReader(createCea708Reader(esInfo)));
            case 3:
            case 4:
                return new PesPacketReader(new MpegAudioReader(esInfo.language));
            case 15:
                return !isFlagSet(2) ? new PesPacketReader(new AdtsReader(false, esInfo.language)) : null;
            case 17:
                return !isFlagSet(2) ? new PesPacketReader(new LatmReader(esInfo.language)) : null;
            case 21:
                return new PesPacketReader(new Id3Reader());
            case 27:
                // Flags 1 and 8 are handed to H264VideoReader.
                return !isFlagSet(4) ? new PesPacketReader(new H264VideoReader(createCeaReader(esInfo), isFlagSet(1), isFlagSet(8))) : null;
            case 36:
                return new PesPacketReader(new H265VideoReader(createCeaReader(esInfo)));
            case 89:
                return new PesPacketReader(new DvbSubtitleReader(esInfo.subtitleInfos));
            case 129:
            case 135:
                return new PesPacketReader(new Ac3Reader(esInfo.language));
            case 130:
                if (!isFlagSet(64)) {
                    return null;
                }
                return new PesPacketReader(new AdtsSampleReader(esInfo.language));
            case 134:
                // Type 134 goes through PayloadChunkReader rather than PesPacketReader.
                return !isFlagSet(16) ? new PayloadChunkReader(new SpliceInfoReader()) : null;
            case 138:
                return new PesPacketReader(new AdtsSampleReader(esInfo.language));
            case 172:
                return new PesPacketReader(new Ac4Reader(esInfo.language));
            default:
                return null;
        }
    }

    public TsPayloadReaderFactory(int i, List<Format> list) {
        this.flags = i;
        this.formats = list;
    }
}
