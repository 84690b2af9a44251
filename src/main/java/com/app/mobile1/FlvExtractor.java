/*
 * Parses an FLV stream as a state machine driven by read. State 1 reads the 9-byte file header and
 * creates readers for the flagged audio and video streams, state 2 skips bytes up to the next tag,
 * state 3 reads an 11-byte tag header, and state 4 passes the tag body to the audio, video or
 * script reader or skips it. The script reader's duration decides which seek map is sent and how
 * timestamps are rebased. init must run before read, because header parsing uses extractorOutput.
 */
package com.app.mobile1;


import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.util.Util;
import java.io.IOException;

public final class FlvExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> createExtractors();

    public static final int FLV_SIGNATURE = Util.getIntegerCodeForString("FLV");
    public final ByteReader previousTagSizeScratch;
    public final ByteReader flvHeaderScratch;
    public final ByteReader tagHeaderScratch;
    public final ByteReader tagDataScratch;
    public final FlvMetadataReader scriptReader;
    public ExtractorOutput extractorOutput;
    public int state;
    public int tagType;
    public int tagDataSize;
    public long tagTimestampUs;
    public boolean timestampOffsetSet;
    public long timestampOffset;
    public boolean seekMapSent;
    public AudioTagPayloadReader audioReader;
    public VideoTagPayloadReader videoReader;
    /**
     * Bytes for state 2 to skip; besides the 4-byte previous-tag-size field, this can include
     * header bytes beyond the first 9.
     */
    public int previousTagSize;

    public FlvExtractor() {
        this.previousTagSizeScratch = new ByteReader(4);
        this.flvHeaderScratch = new ByteReader(9);
        this.tagHeaderScratch = new ByteReader(11);
        this.tagDataScratch = new ByteReader();
        this.scriptReader = new FlvMetadataReader();
        this.state = 1;
    }

    public static Extractor[] createExtractors() {
        return new Extractor[]{new FlvExtractor()};
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        // peekFully advances the peek position, so the first three peeks read bytes 0-2, 3-4 and
        // 5-8 in turn.
        input.peekFully(this.previousTagSizeScratch.data, 0, 3);
        this.previousTagSizeScratch.setPosition(0);
        if (this.previousTagSizeScratch.readUnsignedInt24() != FLV_SIGNATURE) {
            return false;
        } else {
            input.peekFully(this.previousTagSizeScratch.data, 0, 2);
            this.previousTagSizeScratch.setPosition(0);
            // 250 is binary 11111010, so in byte 4 only bits 0 and 2 may be set, the same bits
            // readFlvHeader treats as video and audio; byte 3 is masked out.
            if ((this.previousTagSizeScratch.readUnsignedShort() & 250) != 0) {
                return false;
            } else {
                input.peekFully(this.previousTagSizeScratch.data, 0, 4);
                this.previousTagSizeScratch.setPosition(0);
                int dataOffset = this.previousTagSizeScratch.readInt();
                // The data offset counts from the start of the file, so the peek restarts at 0
                // before jumping; sniff succeeds only if the four bytes at that offset read as
                // zero.
                input.resetPeekPosition();
                input.advancePeekPosition(dataOffset);
                input.peekFully(this.previousTagSizeScratch.data, 0, 4);
                this.previousTagSizeScratch.setPosition(0);
                return this.previousTagSizeScratch.readInt() == 0;
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Returns to header parsing and forgets the timestamp base, so the next consumed tag
        // rebases timestamps; seekMapSent and the readers already created stay as they are.
        this.state = 1;
        this.timestampOffsetSet = false;
        this.previousTagSize = 0;
    }

    @Override
    public void release() {
    }

    @Override
    public int read(ExtractorInput input, TimestampHolder holder) throws IOException, InterruptedException {
        while (true) {
            switch (this.state) {
                case 1:
                    // A false from readFlvHeader or readTagHeader means input ended cleanly before
                    // a header, which is reported as -1.
                    if (!this.readFlvHeader(input)) {
                        return -1;
                    }
                    break;
                case 2:
                    this.skipPreviousTagSize(input);
                    break;
                case 3:
                    if (!this.readTagHeader(input)) {
                        return -1;
                    }
                    break;
                case 4:
                    // A skipped tag returns false, so the loop moves on to the next tag instead of
                    // returning.
                    if (this.readTagPayload(input)) {
                        return 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public final void maybeOutputSeekMap() {
        if (!this.seekMapSent) {
            // -9223372036854775807L (Long.MIN_VALUE + 1) is the value compared against
            // getDurationUs to mean that no duration is known, so this map carries none.
            this.extractorOutput.seekMap(new SeekMap.ConstantSeekMap(-9223372036854775807L));
            this.seekMapSent = true;
        }

    }

    public final long getCurrentTimestampUs() {
        // After rebasing, this is the offset plus the tag time. Before rebasing, it is 0 when no
        // duration is known and the raw tag time otherwise.
        return this.timestampOffsetSet ? this.timestampOffset + this.tagTimestampUs : (this.scriptReader.getDurationUs() == -9223372036854775807L ? 0L : this.tagTimestampUs);
    }

    public final ByteReader readTagData(ExtractorInput input) throws IOException, InterruptedException {
        // The buffer grows to at least double its capacity: with capacity 100, a 150-byte tag
        // gives 200 bytes and a 300-byte tag gives 300.
        if (this.tagDataSize > this.tagDataScratch.capacity()) {
            this.tagDataScratch.reset(new byte[Math.max(this.tagDataScratch.capacity() * 2, this.tagDataSize)], 0);
        } else {
            this.tagDataScratch.setPosition(0);
        }

        this.tagDataScratch.setLimit(this.tagDataSize);
        input.readFully(this.tagDataScratch.data, 0, this.tagDataSize);
        return this.tagDataScratch;
    }

    public final boolean readFlvHeader(ExtractorInput input) throws IOException, InterruptedException {
        if (!input.readFully(this.flvHeaderScratch.data, 0, 9, true)) {
            return false;
        } else {
            this.flvHeaderScratch.setPosition(0);
            this.flvHeaderScratch.skipBytes(4);
            int flags = this.flvHeaderScratch.readUnsignedByte();
            boolean hasAudio = (flags & 4) != 0;
            boolean hasVideo = (flags & 1) != 0;
            // The null checks keep readers from an earlier pass, so re-reading the header after a
            // seek requests no new tracks.
            if (hasAudio && this.audioReader == null) {
                this.audioReader = new AudioTagPayloadReader(this.extractorOutput.track(8, 1));
            }

            if (hasVideo && this.videoReader == null) {
                this.videoReader = new VideoTagPayloadReader(this.extractorOutput.track(9, 2));
            }

            this.extractorOutput.endTracks();
            // The header's data offset minus the 9 bytes already read, plus the 4-byte
            // previous-tag-size field: an offset of 9 gives 4.
            this.previousTagSize = this.flvHeaderScratch.readInt() - 9 + 4;
            this.state = 2;
            return true;
        }
    }

    public final void skipPreviousTagSize(ExtractorInput input) throws IOException, InterruptedException {
        input.skipFully(this.previousTagSize);
        this.previousTagSize = 0;
        this.state = 3;
    }

    public final boolean readTagHeader(ExtractorInput input) throws IOException, InterruptedException {
        if (!input.readFully(this.tagHeaderScratch.data, 0, 11, true)) {
            return false;
        } else {
            this.tagHeaderScratch.setPosition(0);
            this.tagType = this.tagHeaderScratch.readUnsignedByte();
            this.tagDataSize = this.tagHeaderScratch.readUnsignedInt24();
            // 24-bit milliseconds, after which the extended byte supplies bits 24-31; multiplying
            // by 1000 converts to microseconds, so 100 ms becomes 100000.
            this.tagTimestampUs = (long) this.tagHeaderScratch.readUnsignedInt24();
            this.tagTimestampUs |= (long) (this.tagHeaderScratch.readUnsignedByte() << 24);
            this.tagTimestampUs *= 1000L;
            this.tagHeaderScratch.skipBytes(3);
            this.state = 4;
            return true;
        }
    }

    public final boolean readTagPayload(ExtractorInput input) throws IOException, InterruptedException {
        boolean consumedData = false;
        // Taken before the offset below is set, which is why getCurrentTimestampUs handles the
        // unset case.
        long timestampUs = this.getCurrentTimestampUs();
        boolean wasConsumed;
        if (this.tagType == 8 && this.audioReader != null) {
            this.maybeOutputSeekMap();
            wasConsumed = this.audioReader.consume(this.readTagData(input), timestampUs);
            consumedData = true;
        } else if (this.tagType == 9 && this.videoReader != null) {
            this.maybeOutputSeekMap();
            wasConsumed = this.videoReader.consume(this.readTagData(input), timestampUs);
            consumedData = true;
        } else if (this.tagType == 18 && !this.seekMapSent) {
            wasConsumed = this.scriptReader.consume(this.readTagData(input), timestampUs);
            long durationUs = this.scriptReader.getDurationUs();
            if (durationUs != -9223372036854775807L) {
                this.extractorOutput.seekMap(new SeekMap.ConstantSeekMap(durationUs));
                this.seekMapSent = true;
            }

            consumedData = true;
        } else {
            input.skipFully(this.tagDataSize);
            wasConsumed = false;
        }

        if (!this.timestampOffsetSet && wasConsumed) {
            this.timestampOffsetSet = true;
            // With an unknown duration, the offset is minus the first consumed tag's time, so tags
            // at 5000 ms and 5040 ms come out as 0 and 40000 us. With a known duration, tag times
            // pass through unchanged.
            this.timestampOffset = this.scriptReader.getDurationUs() == -9223372036854775807L ? -this.tagTimestampUs : 0L;
        }

        // After a tag body, only the 4-byte previous-tag-size field comes before the next header.
        this.previousTagSize = 4;
        this.state = 2;
        return consumedData;
    }
}
