package com.app.mobile1;

/**
 * The timescale (units a second) that a segment's times are given in, and the presentation time
 * offset, in those units, to take off them.
 */
public final class SegmentInfo {

    public final long timescale;
    public final long presentationTimeOffset;

    public SegmentInfo(long timescale, long presentationTimeOffset) {
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }
}
