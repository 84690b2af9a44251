/*
 * Adapts one track of an HlsSampleStreamWrapper to the SampleStream interface. The integer state
 * serves as the sample-queue index once bound, and as a marker for the unbound, unmappable and
 * absent-track cases. bind must run once before any reads. unbind releases the queue and restores
 * the unbound marker, so bind can run again.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.util.Assertions;
import java.io.IOException;

public final class ChunkSampleStream implements SampleStream {
    public final HlsSampleStreamWrapper sampleQueue;
    public final int trackIndex;
    // -1：未绑定；-2：无法映射，读取时抛出异常；-3：无对应轨道，按流结束处理
    public int state;

    public ChunkSampleStream(HlsSampleStreamWrapper sampleQueue, int trackIndex) {
        this.sampleQueue = sampleQueue;
        this.trackIndex = trackIndex;
        state = -1;
    }

    @Override
    public void maybeThrowError() throws IOException {
        if (state == -2) {
            // The unmappable case is reported with the MIME type of the first format in this
            // track's group.
            throw new TrackMappingException(sampleQueue.getTrackGroups().get(trackIndex).getFormat(0).sampleMimeType);
        } else {
            sampleQueue.maybeThrowError();
        }
    }

    public void bind() {
        // Calling bind twice without an unbind in between fails this check.
        Assertions.checkArgument(state == -1);
        // The wrapper's answer becomes the state: either a queue index used by every later read,
        // or one of the negative markers.
        state = sampleQueue.bindSampleQueue(trackIndex);
    }

    /**
     * True only when state is none of the three negative markers, that is, when it holds a queue
     * index from bind.
     */
    public final boolean hasValidState() {
        int currentState = this.state;
        return currentState != -1 && currentState != -3 && currentState != -2;
    }

    public void unbind() {
        // Skipped while unbound, so the wrapper is never asked to release a queue for this track
        // that it did not hand out.
        if (state != -1) {
            sampleQueue.unbindSampleQueue(trackIndex);
            this.state = -1;
        }
    }

    @Override
    public boolean isReady() {
        // An absent track counts as ready, so the reader goes straight on to readData and gets the
        // end result below.
        return state == -3 || this.hasValidState() && sampleQueue.isReady(state);
    }

    @Override
    public int skipData(long positionUs) {
        return this.hasValidState() ? sampleQueue.skipData(state, positionUs) : 0;
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormat) {
        int rc;
        if (this.state == -3) {
            // For an absent track, the buffer gets flag 4 and -4 is returned, in line with state
            // -3 being handled as stream end. An unbound or unmappable stream instead returns -3
            // and leaves the buffer untouched.
            buffer.addFlag(4);
            rc = -4;
        } else {
            rc = this.hasValidState() ? sampleQueue.readData(this.state, formatHolder, buffer, requireFormat) : -3;
        }
        return rc;

    }
}
