/*
 * Reads data from an ExoPlayer ExtractorInput, can be reset, and reports to a StatementBinder
 * listener.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public interface StreamLoader {

    void reset();

    boolean readFrom(ExtractorInput extractorInput) throws IOException, InterruptedException;

    void setListener(StatementBinder listener);
}
