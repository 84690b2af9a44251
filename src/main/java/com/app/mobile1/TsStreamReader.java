package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads one elementary stream of a transport stream. Its track is made once with createTracks;
 * each packet then comes as packetStarted (start), consumePayload (payload, possibly in several
 * calls) and packetFinished (end). seek resets the reader after a seek.
 */
public interface TsStreamReader {
    void seek();

    void createTracks(ExtractorOutput extractorOutput, MediaSourceOwner.Range idGenerator);

    void packetStarted(long pesTimeUs, int flags);

    void consumePayload(ParsableByteArray data);

    void packetFinished();
}
