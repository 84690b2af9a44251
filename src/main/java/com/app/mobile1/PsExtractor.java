/*
 * Reads an MPEG program stream. sniff checks the first pack header, and init stores the output.
 * read is then called repeatedly; it returns 0 to be called again, or -1 at the end of input. When
 * the length is known, durationReader consumes the input first. After that, maybeOutputSeekMap
 * publishes a seek map once, pending seeks go to PsSearchSeeker, and each remaining call handles
 * one header or PES packet, creating a PesReader per stream id. seek resets the shared timestamp
 * adjuster and every track reader.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import android.util.SparseArray;

import java.io.IOException;

/**
 * 提取PS（程序流）格式中的数据。
 */
public final class PsExtractor implements Extractor {

    public static final ExtractorsFactory FACTORY = () -> newExtractors();

    public final PtsTimestampAdjuster timestampAdjuster;
    public final ParsableByteArray packetBuffer;
    /**
     * PES readers are keyed by stream id, the low byte of the start code. New readers are added
     * only until endTracksSent is set.
     */
    public final SparseArray<PesReader> tracks;
    public final PsScrReader durationReader;

    public boolean hasAudio;
    public boolean hasVideo;
    /**
     * Input position at which the most recently created track was first seen; read uses it to
     * limit track discovery.
     */
    public long firstTrackPosition;

    /**
     * seekMapOutputted guards the single seekMap call, and endTracksSent stops track creation once
     * output.endTracks has been called.
     */
    public boolean seekMapOutputted;
    public boolean endTracksSent;
    public PsSearchSeeker seekMap;
    public ExtractorOutput output;

    public PsExtractor() {
        this(new PtsTimestampAdjuster(0));
    }

    public PsExtractor(PtsTimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        packetBuffer = new ParsableByteArray(4096);
        tracks = new SparseArray<>();
        durationReader = new PsScrReader();
    }

    public static Extractor[] newExtractors() {
        return new Extractor[] {new PsExtractor()};
    }

    /**
     * Checks a 14-byte pack header: start code 0x1BA, then the fixed bits tested by the masks on
     * bytes 4, 6, 8, 9 and 12. The low three bits of byte 13 give the number of stuffing bytes to
     * skip, after which the next three bytes must be the 0x000001 prefix.
     */
    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        byte[] scratch = new byte[14];
        input.peekFully(scratch, 0, scratch.length);
        int startCode = ((scratch[0] & 0xFF) << 24) | ((scratch[1] & 0xFF) << 16)
                | ((scratch[2] & 0xFF) << 8) | (scratch[3] & 0xFF);
        if (startCode != 0x1BA) {
            return false;
        }
        if ((scratch[4] & 0xC4) != 0x44) {
            return false;
        }
        if ((scratch[6] & 0x04) != 0x04) {
            return false;
        }
        if ((scratch[8] & 0x04) != 0x04) {
            return false;
        }
        if ((scratch[9] & 0x01) != 0x01) {
            return false;
        }
        if ((scratch[12] & 0x03) != 0x03) {
            return false;
        }
        input.advancePeekPosition(scratch[13] & 0x07);
        input.peekFully(scratch, 0, 3);
        return 1
                == (((scratch[0] & 0xFF) << 16) | ((scratch[1] & 0xFF) << 8)
                | (scratch[2] & 0xFF));
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // -9223372036854775807L marks an unset time.
        boolean needsSync = timestampAdjuster.getTimestampOffset() == -9223372036854775807L;
        // With an offset already set, the adjuster is reset only when it holds a nonzero first
        // timestamp that differs from the seek time.
        if (!needsSync) {
            long timestampOffset = timestampAdjuster.getFirstTimestamp();
            needsSync = timestampOffset != 0 && timestampOffset != timeUs;
        }
        if (needsSync) {
            timestampAdjuster.reset();
            timestampAdjuster.setFirstTimestamp(timeUs);
        }
        if (seekMap != null) {
            seekMap.setSeekTarget(timeUs);
        }
        // Each track reader clears its DTS flag and calls its payload reader's onComplete.
        for (int i = 0; i < tracks.size(); i++) {
            tracks.valueAt(i).seek();
        }
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public int read(ExtractorInput input, TimestampHolder seekPosition)
            throws IOException, InterruptedException {
        // While the input length is known and durationReader is unfinished, each call goes to
        // durationReader, which may request a reposition through seekPosition.
        long inputLength = input.getLength();
        if (inputLength != -1 && !durationReader.isFinished()) {
            return durationReader.read(input, seekPosition);
        }
        maybeOutputSeekMap(inputLength);
        if (seekMap != null && seekMap.isSeeking()) {
            return seekMap.handlePendingSeek(input, seekPosition, null);
        }

        input.resetPeekPosition();
        // With a known length, fewer than 4 bytes left means end of input. With an unknown length
        // (-1), the peek that allows end of input returns false there instead.
        long peekBytesLeft = inputLength != -1L ? inputLength - input.getPeekPosition() : -1L;
        if (peekBytesLeft != -1L && peekBytesLeft < 4) {
            return -1;
        }
        if (!input.peekFully(packetBuffer.getData(), 0, 4, true)) {
            return -1;
        }
        packetBuffer.setPosition(0);
        int nextStartCode = packetBuffer.readInt();
        if (nextStartCode == 0x1B9) {
            // End of stream.
            return -1;
        } else if (nextStartCode == 0x1BA) {
            // The peek continues after the 4 start-code bytes, so index 9 is header byte 13. Its
            // low three bits are the stuffing length, which makes the header 14 bytes plus that
            // many.
            input.peekFully(packetBuffer.getData(), 0, 10);
            packetBuffer.setPosition(9);
            input.skipFully((packetBuffer.readUnsignedByte() & 7) + 14);
            return 0;
        } else if (nextStartCode == 0x1BB) {
            // The two peeked bytes follow the start code and hold the header length; the skip adds
            // the 6 bytes taken by the start code and the length field.
            input.peekFully(packetBuffer.getData(), 0, 2);
            packetBuffer.setPosition(0);
            input.skipFully(packetBuffer.readUnsignedShort() + 6);
            return 0;
        } else if ((nextStartCode & 0xFFFFFF00) >> 8 != 1) {
            // There is no 0x000001 prefix here, so the reader advances one byte and tries again
            // until it lands on a start code.
            input.skipFully(1);
            return 0;
        }

        int streamId = nextStartCode & 0xFF;

        PesReader pesReader = tracks.get(streamId);
        if (!endTracksSent) {
            if (pesReader == null) {
                StreamListener elementaryStreamReader = null;
                // Stream 0xBD gets a ChunkReader, ids 0xC0 to 0xDF get an Mp3FrameReader, and ids
                // 0xE0 to 0xEF get a VideoStreamReader. Any other id gets no reader, and its
                // packets are skipped.
                if (streamId == 0xBD) {
                    elementaryStreamReader = new ChunkReader();
                    hasAudio = true;
                    firstTrackPosition = input.getPosition();
                } else if ((streamId & 0xE0) == 0xC0) {
                    elementaryStreamReader = new Mp3FrameReader();
                    hasAudio = true;
                    firstTrackPosition = input.getPosition();
                } else if ((streamId & 0xF0) == 0xE0) {
                    elementaryStreamReader = new VideoStreamReader();
                    hasVideo = true;
                    firstTrackPosition = input.getPosition();
                }
                if (elementaryStreamReader != null) {
                    MediaSourceOwner.Range idGenerator = new MediaSourceOwner.Range(streamId, 256);
                    elementaryStreamReader.onConfigured(output, idGenerator);
                    pesReader = new PesReader(elementaryStreamReader, timestampAdjuster);
                    tracks.put(streamId, pesReader);
                }
            }
            // Stop looking for new tracks once enough data has been read.
            long maxNextSeekMapPosition = (hasAudio && hasVideo)
                    ? (firstTrackPosition + 8192)
                    : (1024L * 1024);
            // With both audio and video seen, the limit is 8192 bytes past the latest new track;
            // otherwise it is 1 MiB. For example, a track created at 50,000 with both kinds
            // present stops discovery after position 58,192.
            if (input.getPosition() > maxNextSeekMapPosition) {
                endTracksSent = true;
                output.endTracks();
            }
        }

        input.peekFully(packetBuffer.getData(), 0, 2);
        packetBuffer.setPosition(0);
        // The whole packet size is the PES length field plus the 6 bytes of start code and length.
        int packetLength = packetBuffer.readUnsignedShort() + 6;
        if (pesReader == null) {
            // Skip unknown data.
            input.skipFully(packetLength);
        } else {
            // The buffer is sized to the packet, and position 6 puts the reader at the header
            // flags. The limit is restored to capacity afterwards.
            packetBuffer.reset(packetLength);
            input.readFully(packetBuffer.getData(), 0, packetLength);
            packetBuffer.setPosition(6);
            pesReader.consume(packetBuffer);
            packetBuffer.setLimit(packetBuffer.capacity());
        }
        return 0;
    }

    /**
     * Sends a seek map to the output once.
     */
    public final void maybeOutputSeekMap(long inputLength) {
        if (!seekMapOutputted) {
            seekMapOutputted = true;
            // A known duration produces a PsSearchSeeker, which read keeps for pending seeks.
            // Otherwise a constant seek map is sent and seekMap stays null.
            if (durationReader.getDurationUs() != -9223372036854775807L) {
                seekMap = new PsSearchSeeker(durationReader.getTimestampAdjuster(),
                        durationReader.getDurationUs(), inputLength);
                output.seekMap(seekMap.getSeekMap());
            } else {
                output.seekMap(new SeekMap.ConstantSeekMap(durationReader.getDurationUs()));
            }
        }
    }

    public static final class PesReader {

        public final StreamListener payloadReader;
        public final PtsTimestampAdjuster timestampAdjuster;
        public final BitBuffer bitArray;

        // Used when parsing the header.
        public int pesHeaderDataLength;

        // Used when parsing the timestamps in the header.
        public boolean ptsFlag;
        public boolean dtsFlag;
        public boolean ptsAdjusted;

        // Parsed data.
        public long pts;

        public PesReader(StreamListener payloadReader, PtsTimestampAdjuster timestampAdjuster) {
            this.payloadReader = payloadReader;
            this.timestampAdjuster = timestampAdjuster;
            bitArray = new BitBuffer(new byte[64]);
        }

        /**
         * Reads the 3 fixed header bytes, then the variable header data whose length they give,
         * which leaves data at the payload. The listener then receives onProgress with the PTS and
         * 4, onException with the payload, and onReset.
         */
        public void consume(ParsableByteArray data) throws DataIOException {
            data.readBytes(bitArray.data, 0, 3);
            bitArray.setPosition(0);
            parseHeader();
            data.readBytes(bitArray.data, 0, pesHeaderDataLength);
            bitArray.setPosition(0);
            parseTimestamps();
            payloadReader.onProgress(pts, 4);
            payloadReader.onException(data);
            payloadReader.onReset();
        }

        /**
         * Parses the PES header flags and the header data length.
         */
        public final void parseHeader() {
            // The first byte is skipped. The two flags are the top bits of the second byte, and
            // the third byte is the header data length.
            bitArray.skipBits(8);
            ptsFlag = bitArray.readBit();
            dtsFlag = bitArray.readBit();
            bitArray.skipBits(6);
            pesHeaderDataLength = bitArray.readBits(8);
        }

        /**
         * Parses PTS and DTS fields from the PES packet header.
         */
        public final void parseTimestamps() {
            // A packet without a PTS reports 0.
            pts = 0;
            if (ptsFlag) {
                bitArray.skipBits(4); // '0010' or '0011' if dtsFlag is true.
                // PTS is 33 bits, split 3 + 15 + 15 with marker bits in between. The top part
                // needs the long cast before the shift by 30, while 15 bits shifted by 15 still
                // fit in an int.
                long pts = (long) bitArray.readBits(3) << 30;
                bitArray.skipBits(1); // marker_bit
                pts |= bitArray.readBits(15) << 15;
                bitArray.skipBits(1); // marker_bit
                pts |= bitArray.readBits(15);
                bitArray.skipBits(1); // marker_bit
                // DTS is parsed only on the first timestamped packet after construction or after
                // seek, and only to prime the adjuster through unwrapTimestamp; its value is then
                // discarded.
                if (!ptsAdjusted && dtsFlag) {
                    bitArray.skipBits(4); // '0001'
                    long dts = (long) bitArray.readBits(3) << 30;
                    bitArray.skipBits(1); // marker_bit
                    dts |= bitArray.readBits(15) << 15;
                    bitArray.skipBits(1); // marker_bit
                    dts |= bitArray.readBits(15);
                    bitArray.skipBits(1); // marker_bit
                    timestampAdjuster.unwrapTimestamp(dts);
                    ptsAdjusted = true;
                }
                this.pts = timestampAdjuster.unwrapTimestamp(pts);
            }
        }

        public void seek() {
            ptsAdjusted = false;
            payloadReader.onComplete();
        }
    }
}
