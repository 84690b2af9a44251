package com.app.mobile1;

import com.google.android.exoplayer2.source.MediaPeriodId;

/**
 * Where a queued media period plays: its id, its start position, the content position requested
 * for it, where it ends (unset for the end of its period), its duration, and whether it is the
 * last of its period and of the timeline.
 */
public final class MediaPeriodInfo {

    public final MediaPeriodId id;
    public final long startPositionUs;
    public final long requestedContentPositionUs;
    public final long endPositionUs;
    public final long durationUs;
    public final boolean isLastInPeriod;
    public final boolean isLastInTimeline;

    public MediaPeriodInfo(MediaPeriodId id, long startPositionUs, long requestedContentPositionUs,
                           long endPositionUs, long durationUs, boolean isLastInPeriod,
                           boolean isLastInTimeline) {
        this.id = id;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInTimeline = isLastInTimeline;
    }

    /** Returns this info with the requested content position changed, or this when it is the same. */
    public MediaPeriodInfo withRequestedContentPositionUs(long requestedContentPositionUs) {
        return requestedContentPositionUs == this.requestedContentPositionUs ? this
                : new MediaPeriodInfo(id, startPositionUs, requestedContentPositionUs, endPositionUs,
                durationUs, isLastInPeriod, isLastInTimeline);
    }
}
