package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ts.H264Reader;
import com.google.android.exoplayer2.extractor.ts.SeiReader;

/**
 * Reads H.264 video of a transport stream, through ExoPlayer's H264Reader; the closed captions in
 * its SEI messages get the formats of the given caption tracks.
 */
public final class H264VideoReader extends ChunkReader {

    public H264VideoReader(ClosedCaptionTracks seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        super(new H264Reader(new SeiReader(seiReader.formats), allowNonIdrKeyframes, detectAccessUnits));
    }
}
