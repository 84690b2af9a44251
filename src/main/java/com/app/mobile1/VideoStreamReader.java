package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ts.H262Reader;

/**
 * Reads MPEG-2 video frames of an elementary stream, through ExoPlayer's H262Reader.
 */
public final class VideoStreamReader extends ChunkReader {

    public VideoStreamReader() {
        super(new H262Reader());
    }
}
