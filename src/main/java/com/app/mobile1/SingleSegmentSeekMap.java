/*
 * Seek map over one byte range, with timing taken from SegmentInfo; getTimeUs returns
 * getSegmentNumber(position), and getDurationUs returns -1.
 */
package com.app.mobile1;

public final class SingleSegmentSeekMap extends SingleSegmentBase implements SeekMap {

    public SingleSegmentSeekMap(long rangeStart,long rangeEnd, SegmentInfo segmentInfo) {
        super(rangeStart, rangeEnd, segmentInfo.timescale, segmentInfo.presentationTimeOffset);
    }

    @Override
    public long getTimeUs(long position) {
        return getSegmentNumber(position);
    }

    @Override
    public long getDurationUs() {
        return -1L;
    }
}
