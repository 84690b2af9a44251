package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ts.H262Reader;

/**
 * Reads MPEG-2 video of a transport stream, through ExoPlayer's H262Reader. ExoPlayer keeps the
 * reader of the captions in its user data to its own package, so the caption formats given are
 * not read.
 */
public final class Mpeg2VideoReader extends ChunkReader {

    public Mpeg2VideoReader(ClosedCaptionExtractor userDataReader) {
        super(new H262Reader());
    }
}
