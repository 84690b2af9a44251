package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ts.H265Reader;
import com.google.android.exoplayer2.extractor.ts.SeiReader;

/**
 * Reads H.265 video of a transport stream, through ExoPlayer's H265Reader; the closed captions in
 * its SEI messages get the formats of the given caption tracks.
 */
public final class H265VideoReader extends ChunkReader {

    public H265VideoReader(ClosedCaptionTracks seiReader) {
        super(new H265Reader(new SeiReader(seiReader.formats)));
    }
}
