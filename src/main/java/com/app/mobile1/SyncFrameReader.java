package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ts.Ac4Reader;

/**
 * Reads AC-4 frames of an elementary stream, through ExoPlayer's Ac4Reader.
 */
public final class SyncFrameReader extends ChunkReader {

    public SyncFrameReader() {
        super(new Ac4Reader());
    }
}
