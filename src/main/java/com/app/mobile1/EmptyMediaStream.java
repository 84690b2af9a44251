package com.app.mobile1;

import java.io.IOException;

/**
 * Always available, never reports an error and skips nothing. Every read sets flag 4 on the buffer
 * and returns -4 without touching formatHolder.
 */
public final class EmptyMediaStream implements MediaSampleStream {
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void checkForError() throws IOException {
    }

    @Override
    public int skipTo(long playbackPositionUs) {
        return 0;
    }

    @Override
    public int readSample(MediaFormatHolder formatHolder, SampleBuffer buffer, boolean formatRequired) {
        buffer.applyFlags(4);
        return -4;
    }
}
