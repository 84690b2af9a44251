/*
 * A stream that never fails and never holds data: it is always ready and skips zero samples, and
 * each read only adds flag 4 to the buffer and returns -4, writing no sample or format.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

public final class EmptyMediaStream implements SampleStream {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() throws IOException {
    }

    @Override
    public int skipData(long playbackPositionUs) {
        return 0;
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
        buffer.addFlag(4);
        return -4;
    }
}
