/*
 * Pulls ID3 tags out of packetized stream data and writes each one as a single sample to its own
 * metadata track. onConfigured creates the track, and onProgress starts a tag on a data-aligned
 * packet and records its timestamp. onException copies header bytes and then passes tag bytes
 * through, and onReset commits the sample once exactly tagSize bytes have been written.
 * writingTag, tagSize and bytesRead carry state between these callbacks, so the callbacks must
 * arrive in that order for each tag.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.Format;

public final class Id3Reader2 implements StreamListener {

    public final ParsableByteArray id3Header;

    public TrackOutput trackOutput;
    public boolean writingTag;
    public long startTimeUs;
    public int tagSize;
    public int bytesRead;

    public Id3Reader2() {
        id3Header = new ParsableByteArray(ID3_HEADER_LENGTH);
    }

    @Override
    public void onConfigured(ExtractorOutput extractorOutput, MediaSourceOwner.Range idGenerator) {
        idGenerator.generateNewId();
        trackOutput = extractorOutput.track(idGenerator.getTrackId(), 4);
        trackOutput.format(Format.createSampleFormat(idGenerator.getFormatId(), "application/id3"));
    }

    @Override
    public void onComplete() {
        writingTag = false;
    }

    @Override
    public void onProgress(long pesTimeUs, int flags) {
        // A tag only starts on a data-aligned packet.
        if ((flags & 4) == 0) {
            return;
        }

        writingTag = true;
        startTimeUs = pesTimeUs;
        tagSize = 0;
        bytesRead = 0;
    }

    @Override
    public void onException(ParsableByteArray data) {
        if (!writingTag) {
            return;
        }

        int bytesAvailable = data.bytesLeft();
        if (bytesRead < ID3_HEADER_LENGTH) {
            // We're still reading the ID3 header.
            int headerBytesAvailable = Math.min(bytesAvailable, ID3_HEADER_LENGTH - bytesRead);
            // arraycopy reads the header without moving data's position, so the same header bytes
            // are also appended to the sample below.
            System.arraycopy(data.getData(), data.getPosition(), id3Header.getData(), bytesRead, headerBytesAvailable);
            if (bytesRead + headerBytesAvailable == ID3_HEADER_LENGTH) {
                // We've finished reading the ID3 header. Validate it and set the tag size.
                id3Header.setPosition(0);
                if (73 != id3Header.readUnsignedByte() || 68 != id3Header.readUnsignedByte()
                        || 51 != id3Header.readUnsignedByte()) {
                    // The header does not start with "ID3", so discard this tag.
                    Logger.warn(TAG, "Discarding invalid ID3 tag");
                    writingTag = false;
                    return;
                }
                id3Header.skipBytes(3); // Skip major version, minor version and flags.
                // The size field counts only the bytes after the header, so ten is added. For
                // example, size bytes 00 00 02 01 give 2*128+1=257 and a tagSize of 267.
                tagSize = ID3_HEADER_LENGTH + id3Header.readSynchSafeInt();
            }
        }

        int bytesToOutput = Math.min(bytesAvailable, tagSize - bytesRead);
        trackOutput.appendSampleData(data, bytesToOutput);
        bytesRead += bytesToOutput;
    }

    @Override
    public void onReset() {
        // A tag is committed only when fully written; a short or unstarted tag returns here with
        // its state unchanged.
        if (!writingTag || tagSize == 0 || bytesRead != tagSize) {
            return;
        }

        trackOutput.sampleMetadata(startTimeUs, 1, tagSize, 0, null);
        writingTag = false;
    }

    private static final String TAG = "Id3Reader";

    private static final int ID3_HEADER_LENGTH = 10;

}
