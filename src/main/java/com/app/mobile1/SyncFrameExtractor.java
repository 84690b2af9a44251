/*
 * Reads a byte stream through the ExoPlayer extractor interface. sniff peeks past leading ID3 tags
 * and accepts the input only after four sync words in a row, using each frame's parsed size to
 * reach the next one. init sets up the ChunkReader's tracks and a constant seek map. Each read
 * then copies up to BUFFER_SIZE bytes into the shared scratch buffer and hands them to the reader.
 * The started flag makes sure packetStarted with startUs comes before the first consume, and seek
 * clears the flag and resets the reader so that the next read starts a new packet.
 */
package com.app.mobile1;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

/**
 * Extracts frames that start with the 0x0B77 sync word, skipping any leading ID3 tags.
 */
public final class SyncFrameExtractor implements Extractor {

    /**
     * Factory for {@link SyncFrameExtractor} instances.
     */
    public static final ExtractorsFactory FACTORY = () -> createExtractors();

    /**
     * Compared with the first three bytes of each peeked 10-byte header to tell whether an ID3 tag
     * starts there.
     */
    public static final int ID3_TAG = com.google.android.exoplayer2.util.Util.getIntegerCodeForString("ID3");
    /**
     * Sets both the scratch capacity and the most bytes one read call can deliver to the reader.
     */
    private static final int BUFFER_SIZE = 2786;


    public final long startUs;
    public final ChunkReader reader;
    public final ByteReader scratch;

    /**
     * Set on the first read and cleared by seek, so packetStarted is called once per stretch of
     * continuous reading.
     */
    public boolean started;

    public SyncFrameExtractor() {
        this(0L);
    }

    /**
     * @param startUs     The time passed to the reader when the first packet starts.
     */
    public SyncFrameExtractor(long startUs) {
        this.startUs = startUs;
        reader = new ChunkReader();
        scratch = new ByteReader(BUFFER_SIZE);
    }

    public static Extractor[] createExtractors() {
        return new Extractor[]{new SyncFrameExtractor()};
    }

    @Override
    public boolean sniff(ExtractorInput input)
            throws IOException, InterruptedException {
        // Skip any ID3 headers.
        ByteReader scratch = new ByteReader(10);
        int peekedId3Bytes = 0;
        while (true) {
            input.peekFully(scratch.data, 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != ID3_TAG) {
                break;
            }
            // After the 3 tag bytes, 3 more header bytes are skipped to reach the 4-byte synchsafe
            // size. For a tag with a 100-byte body, 110 bytes are counted. The 10 header bytes
            // were already peeked, so only the body length is advanced.
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            int totalLength = 10 + length;
            peekedId3Bytes += totalLength;
            input.advancePeekPosition(length);
        }
        // Rewinds and then advances to just past all the tags, so the sync scan starts at the
        // first byte after them.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedId3Bytes);

        // Look for four consecutive sync words; give up after 8192 bytes without a match.
        int headerPosition = peekedId3Bytes;
        int validFrameCount = 0;
        while (true) {
            input.peekFully(scratch.data, 0, 6);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // On a mismatch the scan restarts one byte later, counted from the start of the input,
            // and the run of valid frames goes back to zero. Offsets are measured from the end of
            // the tags, so the 8192-byte limit ignores ID3 data.
            if (syncBytes != 2935) {
                input.resetPeekPosition();
                if ((++headerPosition - peekedId3Bytes) >= 8192) {
                    return false;
                }
                input.advancePeekPosition(headerPosition);
                validFrameCount = 0;
                continue;
            }
            // The count is raised before the size is parsed, so the fourth sync word returns true
            // without its frame size being checked.
            if (++validFrameCount >= 4) {
                return true;
            }
            int frameSize = com.google.android.exoplayer2.audio.Ac3Util.parseAc3SyncframeSize(scratch.data);
            // An unparsable frame size ends the sniff at once with false, instead of sliding on by
            // one byte.
            if (frameSize == -1) {
                return false;
            }
            // Six header bytes have already been peeked, so subtracting them leaves the peek
            // position at the start of the next frame.
            frameSize -= 6;
            input.advancePeekPosition(frameSize);
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        reader.createTracks(output, new MediaSourceOwner.Range(0, 1));
        output.endTracks();
        output.seekMap(new SeekMap.ConstantSeekMap(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        // The position and time arguments are ignored. Only the reader state and the started flag
        // are reset.
        started = false;
        reader.seek();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, TimestampHolder posHolder)
            throws IOException, InterruptedException {
        // A result of -1 means end of input and is returned as is. Otherwise the method returns 0
        // so that the caller keeps reading.
        int bytesRead = input.read(scratch.data, 0, BUFFER_SIZE);
        if (bytesRead == -1) {
            return -1;
        }

        scratch.setPosition(0);
        // The limit makes the reader consume only the bytes just read, not stale data left in the
        // buffer.
        scratch.setLimit(bytesRead);

        if (!started) {
            reader.packetStarted(startUs, 4);
            started = true;
        }
        reader.consume(scratch);
        return 0;
    }


}
