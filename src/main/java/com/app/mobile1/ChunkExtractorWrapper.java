package com.app.mobile1;

import androidx.annotation.Nullable;

/**
 * Wraps the extractor of a chunk. The extractor is set up once; each init sends the tracks it
 * makes to the given output, or drops them when that output is null, and seeks it to the start
 * time.
 */
public final class ChunkExtractorWrapper implements ExtractorOutput {

    public final Extractor extractor;
    @Nullable
    public ExtractorOutput trackOutputProvider;
    public boolean extractorInitialized;
    @Nullable
    public SeekMap seekMap;

    public ChunkExtractorWrapper(Extractor extractor) {
        this.extractor = extractor;
    }

    public void init(@Nullable ExtractorOutput trackOutputProvider, long startTimeUs, long endTimeUs) {
        this.trackOutputProvider = trackOutputProvider;
        if (!extractorInitialized) {
            extractor.init(this);
            if (startTimeUs != -9223372036854775807L) {
                extractor.seek(0, startTimeUs);
            }
            extractorInitialized = true;
        } else {
            extractor.seek(0, startTimeUs == -9223372036854775807L ? 0 : startTimeUs);
        }
    }

    @Override
    public TrackOutput track(int id, int type) {
        return trackOutputProvider != null ? trackOutputProvider.track(id, type) : new DummyTrackOutput();
    }

    @Override
    public void endTracks() {
        if (trackOutputProvider != null) {
            trackOutputProvider.endTracks();
        }
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }
}
