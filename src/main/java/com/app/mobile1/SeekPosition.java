package com.app.mobile1;

import com.google.android.exoplayer2.source.MediaPeriodId;

/**
 * Where playback is to start: the period, the start position in it and the content position that
 * was asked for.
 */
public final class SeekPosition {

    public final MediaPeriodId periodId;
    public final long startPositionUs;
    public final long requestedContentPositionUs;

    public SeekPosition(MediaPeriodId periodId, long startPositionUs, long requestedContentPositionUs) {
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
    }
}
