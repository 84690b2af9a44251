package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads the PES packets of one transport stream: it parses each packet header for the
 * presentation time, and hands the payload to the stream's elementary stream reader, packet by
 * packet (packetStarted at the start, consumePayload for the payload, packetFinished at the end).
 */
public final class PesPacketReader implements MediaSourceOwner {

    private static final String TAG = "PesReader";

    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_HEADER_EXTENSION = 2;
    private static final int STATE_READING_BODY = 3;

    private static final int HEADER_SIZE = 9;
    private static final int MAX_HEADER_EXTENSION_SIZE = 10;

    public final TsStreamReader reader;
    public final BitBuffer pesScratch = new BitBuffer(new byte[MAX_HEADER_EXTENSION_SIZE]);
    public PtsTimestampAdjuster timestampAdjuster;
    public int state;
    public int bytesRead;
    public boolean ptsFlag;
    public boolean dtsFlag;
    public boolean seenFirstDts;
    public int extendedHeaderLength;
    /** Payload bytes left in the packet, or -1 when the header gives no length. */
    public int payloadSize;
    public boolean dataAlignmentIndicator;
    public long timeUs;

    public PesPacketReader(TsStreamReader reader) {
        this.reader = reader;
        state = STATE_FINDING_HEADER;
    }

    /** Reads the stream with one of ExoPlayer's elementary stream readers. */
    public PesPacketReader(ElementaryStreamReader reader) {
        this(new ChunkReader(reader));
    }

    @Override
    public void dispatch(PtsTimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, Range idGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        reader.createTracks(extractorOutput, idGenerator);
    }

    @Override
    public void seek() {
        state = STATE_FINDING_HEADER;
        bytesRead = 0;
        seenFirstDts = false;
        reader.seek();
    }

    @Override
    public void consume(ParsableByteArray data, int flags) {
        // Flag 1 marks the start of a new packet; a packet cut short ends here.
        if ((flags & 1) != 0) {
            if (state == STATE_READING_HEADER_EXTENSION) {
                Logger.warn(TAG, "Unexpected start indicator reading extended header");
            } else if (state == STATE_READING_BODY) {
                if (payloadSize != -1) {
                    Logger.warn(TAG, "Unexpected start indicator: expected " + payloadSize + " more bytes");
                }
                reader.packetFinished();
            }
            setState(STATE_READING_HEADER);
        }
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_HEADER:
                    data.skipBytes(data.bytesLeft());
                    break;
                case STATE_READING_HEADER:
                    if (continueRead(data, pesScratch.data, HEADER_SIZE)) {
                        setState(parseHeader() ? STATE_READING_HEADER_EXTENSION : STATE_FINDING_HEADER);
                    }
                    break;
                case STATE_READING_HEADER_EXTENSION:
                    int headerLength = Math.min(MAX_HEADER_EXTENSION_SIZE, extendedHeaderLength);
                    // Only the timestamps are kept; the rest of the extension is skipped.
                    if (continueRead(data, pesScratch.data, headerLength)
                            && continueRead(data, null, extendedHeaderLength)) {
                        parseHeaderExtension();
                        // Flag 4 tells the reader that the payload starts on an access unit.
                        reader.packetStarted(timeUs, flags | (dataAlignmentIndicator ? 4 : 0));
                        setState(STATE_READING_BODY);
                    }
                    break;
                case STATE_READING_BODY:
                    int readLength = data.bytesLeft();
                    int padding = payloadSize == -1 ? 0 : readLength - payloadSize;
                    if (padding > 0) {
                        readLength -= padding;
                        data.setLimit(data.getPosition() + readLength);
                    }
                    reader.consumePayload(data);
                    if (payloadSize != -1) {
                        payloadSize -= readLength;
                        if (payloadSize == 0) {
                            reader.packetFinished();
                            setState(STATE_READING_HEADER);
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public final void setState(int state) {
        this.state = state;
        bytesRead = 0;
    }

    /**
     * Reads into target (or skips, when it is null) until it holds targetLength bytes; returns
     * whether it does.
     */
    public final boolean continueRead(ParsableByteArray source, byte[] target, int targetLength) {
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        if (bytesToRead <= 0) {
            return true;
        } else if (target == null) {
            source.skipBytes(bytesToRead);
        } else {
            source.readBytes(target, bytesRead, bytesToRead);
        }
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    public final boolean parseHeader() {
        pesScratch.setPosition(0);
        int startCodePrefix = pesScratch.readBits(24);
        if (startCodePrefix != 0x000001) {
            Logger.warn(TAG, "Unexpected start code prefix: " + startCodePrefix);
            payloadSize = -1;
            return false;
        }
        pesScratch.skipBits(8); // stream_id.
        int packetLength = pesScratch.readBits(16);
        pesScratch.skipBits(5); // '10' (2), PES_scrambling_control (2), PES_priority (1)
        dataAlignmentIndicator = pesScratch.readBit();
        pesScratch.skipBits(2); // copyright (1), original_or_copy (1)
        ptsFlag = pesScratch.readBit();
        dtsFlag = pesScratch.readBit();
        // ESCR_flag (1), ES_rate_flag (1), DSM_trick_mode_flag (1),
        // additional_copy_info_flag (1), PES_CRC_flag (1), PES_extension_flag (1)
        pesScratch.skipBits(6);
        extendedHeaderLength = pesScratch.readBits(8);
        if (packetLength == 0) {
            payloadSize = -1;
        } else {
            // The length counts the bytes after itself: 3 more header bytes and the extension.
            payloadSize = packetLength + 6 - HEADER_SIZE - extendedHeaderLength;
            if (payloadSize < 0) {
                Logger.warn(TAG, "Found negative packet payload size: " + payloadSize);
                payloadSize = -1;
            }
        }
        return true;
    }

    public final void parseHeaderExtension() {
        pesScratch.setPosition(0);
        timeUs = -9223372036854775807L;
        if (ptsFlag) {
            // The 33-bit timestamp is split 3 + 15 + 15 with marker bits between.
            pesScratch.skipBits(4); // '0010' or '0011'
            long pts = (long) pesScratch.readBits(3) << 30;
            pesScratch.skipBits(1); // marker_bit
            pts |= pesScratch.readBits(15) << 15;
            pesScratch.skipBits(1); // marker_bit
            pts |= pesScratch.readBits(15);
            pesScratch.skipBits(1); // marker_bit
            // The first DTS after a seek only primes the adjuster, so that the PTS unwraps near it.
            if (!seenFirstDts && dtsFlag) {
                pesScratch.skipBits(4); // '0011'
                long dts = (long) pesScratch.readBits(3) << 30;
                pesScratch.skipBits(1); // marker_bit
                dts |= pesScratch.readBits(15) << 15;
                pesScratch.skipBits(1); // marker_bit
                dts |= pesScratch.readBits(15);
                pesScratch.skipBits(1); // marker_bit
                timestampAdjuster.unwrapTimestamp(dts);
                seenFirstDts = true;
            }
            timeUs = timestampAdjuster.unwrapTimestamp(pts);
        }
    }
}
