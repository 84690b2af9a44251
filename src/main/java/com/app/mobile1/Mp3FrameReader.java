package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ts.MpegAudioReader;

/**
 * Reads MPEG-1/2 audio (MP3) frames of an elementary stream, through ExoPlayer's MpegAudioReader.
 */
public final class Mp3FrameReader extends ChunkReader {

    public Mp3FrameReader() {
        super(new MpegAudioReader());
    }
}
