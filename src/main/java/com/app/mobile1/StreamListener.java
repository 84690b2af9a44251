/*
 * Callbacks a stream consumer receives: exceptions with raw bytes, which may throw
 * DataIOException, configuration, progress, reset and completion.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

public interface StreamListener {
    void onException(ParsableByteArray ex) throws DataIOException;

    void onComplete();

    void onConfigured(ExtractorOutput trackOutput, MediaSourceOwner.Range range);

    void onReset();

    void onProgress(long pin, int nal);
}
