package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Writes each SCTE-35 splice info section as one metadata sample, at the last adjusted timestamp.
 * Sections are dropped until the timestamp adjuster knows its offset, which the format carries.
 */
public final class SpliceInfoReader implements PlaybackSink {

    public PtsTimestampAdjuster timestampAdjuster;
    public TrackOutput output;
    public boolean formatDeclared;

    @Override
    public void dispatch(PtsTimestampAdjuster pts, ExtractorOutput selectionInfo, MediaSourceOwner.Range infoChunk) {
        timestampAdjuster = pts;
        infoChunk.generateNewId();
        output = selectionInfo.track(infoChunk.getTrackId(), 4);
        output.format(Format.createSampleFormat(infoChunk.getFormatId(), "application/x-scte35"));
    }

    @Override
    public void handleError(ByteReader error) {
        if (!formatDeclared) {
            if (timestampAdjuster.getTimestampOffset() == -9223372036854775807L) {
                return;
            }
            output.format(new Format.Builder().setSampleMimeType("application/x-scte35")
                    .setSubsampleOffsetUs(timestampAdjuster.getTimestampOffset()).build());
            formatDeclared = true;
        }
        int sampleSize = error.bytesLeft();
        ParsableByteArray section = new ParsableByteArray(error.data, error.limit());
        section.setPosition(error.getPosition());
        output.appendSampleData(section, sampleSize);
        error.skipBytes(sampleSize);
        output.sampleMetadata(timestampAdjuster.getLastAdjustedTimestamp(), 1, sampleSize, 0, null);
    }
}
