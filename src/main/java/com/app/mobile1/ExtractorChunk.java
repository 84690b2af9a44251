/*
 * Loads one whole sample for a single track. load opens the data source at loadPosition, streams
 * every byte into track 0 of sampleType, then commits all of them as one sample at startTimeUs.
 * loadPosition and loaded are fields, so progress outlives a load that fails partway, and the next
 * load call resumes from the byte already reached.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * A chunk that loads a single sample from its data source.
 */
public final class ExtractorChunk extends BaseMediaChunk {

    public final int sampleType;
    public final Format sampleFormat;

    public long loadPosition;
    public boolean loaded;

    public ExtractorChunk(DataSource dataSource,
                          DataSpec dataSpec,
                          Format format,
                          int formatType,
                          Object formatData,
                          long startPosition,
                          long endPosition,
                          long chunkIndex,
                          int sampleType,
                          Format sampleFormat) {

        super(
                dataSource,
                dataSpec,
                format,
                formatType,
                formatData,
                startPosition,
                endPosition,
                -9223372036854775807L,
                -9223372036854775807L,
                chunkIndex);

        this.sampleType = sampleType;
        this.sampleFormat = sampleFormat;

    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public boolean isLoadCompleted() {
        return loaded;
    }

    @Override
    public void load() throws IOException {
        // subrange skips the bytes already written, so a retried load continues instead of writing
        // data twice.
        DataSpec loadSpec = dataSpec.subrange(loadPosition);
        try {
            long length = dataSource.open(loadSpec);
            // open reports the length from loadPosition onward. Adding loadPosition turns it into
            // the absolute end the input expects, e.g. 1000 + 500 = 1500. A value of -1 means the
            // length is unknown and is left as is.
            if (length != -1L) {
                length += loadPosition;
            }
            DefaultExtractorInput chunkInput = new DefaultExtractorInput(dataSource, loadPosition, length);
            BaseMediaChunkOutput extractorOutput = getOutput();
            extractorOutput.setSampleOffsetUs(0L);
            TrackOutput trackOutput = extractorOutput.track(0, sampleType);
            // The format is declared before any sample data is written.
            trackOutput.format(sampleFormat);
            int bytesRead = 0;
            // Each pass adds the previous read to loadPosition, until sampleData returns -1 at end
            // of input.
            while (bytesRead != -1) {
                loadPosition += bytesRead;
                // The true argument lets the end of input come back as -1 instead of throwing.
                // Integer.MAX_VALUE lets each call take as much as is available.
                bytesRead = trackOutput.sampleData(chunkInput, Integer.MAX_VALUE, true);
            }
            // loadPosition now holds the total bytes read since position 0, and that total is the
            // size of the single committed sample.
            int sampleSize = (int) loadPosition;
            trackOutput.sampleMetadata(startTimeUs, 1, sampleSize, 0, null);
        } finally {
            // The source is closed even when reading fails. In that case loaded stays false,
            // because it is set only after the try block completes.
            Util.closeQuietly(dataSource);
        }
        loaded = true;
    }

}
