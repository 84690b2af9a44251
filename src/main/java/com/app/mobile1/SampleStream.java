package com.app.mobile1;

import java.io.IOException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * A stream of media samples and the formats they come in, read one at a time.
 */
public interface SampleStream {

    /** Whether data can be read now. */
    boolean isReady();

    /** Throws the error that keeps the stream from loading, if there is one. */
    void maybeThrowError() throws IOException;

    /**
     * Reads the next format change or sample into formatHolder or buffer, and says which it was
     * (or that nothing was read); with requireFormat the format is read whatever comes next.
     */
    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormat);

    /** Skips samples up to positionUs, and returns how many were skipped. */
    int skipData(long positionUs);
}
