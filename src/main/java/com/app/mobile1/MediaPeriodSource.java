/*
 * Declares a media period that is prepared asynchronously from a start position, with completion
 * reported through PrepareCallback.onPrepared. It then exposes track groups, track selection into
 * sample streams, buffer discarding, discontinuity reads, seek adjustment and seeking, all using
 * microsecond positions. The loading methods are redeclared from LoadableSource.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.io.IOException;

public interface MediaPeriodSource extends LoadableSource {

    interface PrepareCallback extends LoadableSource.Callback<MediaPeriodSource> {

        void onPrepared(MediaPeriodSource mediaPeriodSource);
    }

    void maybeThrowPrepareError() throws IOException;

    /**
     * Preparation starts at positionUs, and its completion arrives through the callback rather
     * than on return.
     */
    void prepare(PrepareCallback callback, long positionUs);

    TrackGroupArray getTrackGroups();

    long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags,
                         SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    long readDiscontinuity();

    long adjustSeekPositionUs(long positionUs, Span seekParameters);

    long seekToUs(long positionUs);

    @Override
    long getNextLoadPositionUs();

    @Override
    long getBufferedPositionUs();

    @Override
    void reevaluateBuffer(long positionUs);

    @Override
    boolean continueLoading(long positionUs);

}
