/*
 * Loads one chunk by pulling its data spec through a wrapped extractor, and can resume after an
 * interrupted attempt. load() opens the source at the saved offset, initialises the extractor only
 * on the first attempt, then reads until the extractor stops or cancelLoad sets the flag. The
 * finally block stores how far the input got in loadPosition. positionHolder is static, so every
 * instance passes the same holder to the extractor.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class ExtractorMediaChunk extends Chunk {

    public static final TimestampHolder positionHolder = new TimestampHolder();

    public volatile boolean canceled;
    public final ChunkExtractorWrapper extractor;
    /**
     * Bytes already consumed, measured from dataSpec.position; 0 means nothing has been read yet.
     */
    public long loadPosition;

    public ExtractorMediaChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData, ChunkExtractorWrapper extractor) {
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public void cancelLoad() {
        // The flag is volatile so the loading thread sees it; the loop checks it before each read,
        // so a cancel takes effect once the current read returns.
        canceled = true;
    }

    @Override
    public void load() throws IOException {
        // Resumes where the last attempt stopped: with a spec at 1000 and loadPosition 300, the
        // source is opened at 1300.
        DataSpec loadDataSpec = dataSpec.subrange(loadPosition);
        try {
            ExtractorInput input = new DefaultExtractorInput(dataSource, loadDataSpec.position, dataSource.open(loadDataSpec));
            // A resumed load skips init so the extractor keeps the state it built during earlier
            // attempts.
            if (loadPosition == 0) {
                extractor.init(null, -9223372036854775807L, -9223372036854775807L);
            }
            try {
                Extractor extractor = this.extractor.extractor;
                int result = 0;
                // keep reading while the extractor reports it can continue
                while (result == 0 && !canceled) {
                    result = extractor.read(input, positionHolder);
                }
                // Throws if the last read returned 1; a cancel leaves result at 0, which passes.
                Assertions.checkState(result != 1);
            } finally {
                // This runs in a finally block so progress is kept even when a read throws; input
                // at 1500 with a spec at 1000 gives 500.
                loadPosition = input.getPosition() - dataSpec.position;
            }
        } catch (InterruptedException e) {
            // The interrupt is rethrown as an IOException subtype to fit the method's signature.
            throw new InterruptedIOException();
        } finally {
            // The source is closed on success, failure and cancel alike.
            Util.closeQuietly(dataSource);
        }
    }

}
