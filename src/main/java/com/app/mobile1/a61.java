package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads one elementary stream of a transport stream. Its track is made once with d; each packet
 * then comes as f (start), b (payload, possibly in several calls) and e (end). c resets the
 * reader after a seek.
 */
public interface a61 {
    void c();

    void d(ExtractorOutput extractorOutput, MediaSourceOwner.Range idGenerator);

    void f(long pesTimeUs, int flags);

    void b(ParsableByteArray data);

    void e();
}
