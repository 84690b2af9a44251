package com.app.mobile1;

/**
 * Receives the tracks and the seek map that an extractor finds in a stream.
 */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
