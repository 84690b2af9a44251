/*
 * Detects and reads an audio stream made of frames that start with a sync word, possibly preceded
 * by ID3 tags. sniff only peeks: it skips any ID3 tags, then needs four frames in a row with
 * accepted sync words. read pulls up to 16384 bytes at a time into one shared buffer and hands
 * them to a SyncFrameReader, starting a packet on the first read after creation or seek. init
 * registers the reader's tracks with the output and ends track setup.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.util.Util;
import java.io.IOException;

public final class Mp3Extractor2 implements Extractor {
    /**
     * Each call builds a new array holding one new extractor, so no extractor is shared between
     * calls.
     */
    public static final ExtractorsFactory FACTORY = () -> createExtractors();
    public static final int ID3_TAG = Util.getIntegerCodeForString("ID3");
    public boolean started;
    public final long timestampOffset;
    public final SyncFrameReader elementaryReader;
    public final ParsableByteArray buffer;

    public Mp3Extractor2() {
        this(0);
    }

    public Mp3Extractor2(long timestampOffset) {
        this.timestampOffset = timestampOffset;
        this.elementaryReader = new SyncFrameReader();
        this.buffer = new ParsableByteArray(2 * 8192);
    }

    public static Extractor[] createExtractors() {
        return new Extractor[]{ new Mp3Extractor2() };
    }

    @Override
    public void seek(long position, long timeUs) {
        this.started = false;
        this.elementaryReader.seek();
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPos = 0;
        // Skip any leading ID3 tags
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != ID3_TAG) {
                break;
            }
            // An ID3 header is 10 bytes: three tag bytes, two version bytes, one flags byte and a
            // four-byte size whose bytes carry 7 bits each. After the three tag bytes, skipping
            // three more reaches the size. A tag of size 100 moves startPos to 110, and the loop
            // repeats in case another tag follows.
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            startPos += 10 + length;
            // The 10 header bytes are already peeked, so advancing by the size alone lands just
            // past the tag.
            input.advancePeekPosition(length);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(startPos);
        int headerPos = startPos;
        int validFrameCount = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 7);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // Any other 16-bit value resets the count, since the four frames must be consecutive,
            // and the search retries one byte later. Once headerPos is 8192 bytes past startPos,
            // the stream is rejected.
            if (syncBytes != 44096 && syncBytes != 44097) {
                validFrameCount = 0;
                input.resetPeekPosition();
                headerPos++;
                if (headerPos - startPos >= 8192) {
                    return false;
                }
                // The peek position was reset to the start, so advancing by headerPos lands at
                // that absolute offset.
                input.advancePeekPosition(headerPos);
            } else if (++validFrameCount >= 4) {
                return true;
            } else {
                int frameSize = AudioSyncParser.getFrameSize(scratch.getData(), syncBytes);
                if (frameSize == -1) {
                    return false;
                }
                // Seven header bytes are already peeked, so skipping frameSize - 7 lands on the
                // next frame's first byte; a size of -1 rejects the stream outright.
                input.advancePeekPosition(frameSize - 7);
            }
        }
    }

    @Override
    public int read(ExtractorInput input, TimestampHolder seekPosition) throws IOException, InterruptedException {
        int bytesRead = input.read(this.buffer.getData(), 0, 2 * 8192);
        // At end of input, -1 is returned; otherwise the method returns 0 after each chunk.
        if (bytesRead == -1) {
            return -1;
        }
        this.buffer.setPosition(0);
        // The limit keeps consume from reading bytes left over from an earlier, longer chunk.
        this.buffer.setLimit(bytesRead);
        if (!this.started) {
            this.elementaryReader.packetStarted(this.timestampOffset, 4);
            this.started = true;
        }
        this.elementaryReader.consume(this.buffer);
        return 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.elementaryReader.createTracks(output, new MediaSourceOwner.Range(0, 1));
        output.endTracks();
        output.seekMap(new SeekMap.ConstantSeekMap(-9223372036854775807L));
    }

    @Override
    public void release() {
    }
}
