package com.app.mobile1;

/**
 * One segment that covers a byte range of the stream, with the timescale and presentation time
 * offset of its times. There is nothing to seek to inside it: playback starts at its first byte.
 */
public abstract class SingleSegmentBase {

    public final long rangeStart;
    public final long rangeEnd;
    public final long timescale;
    public final long presentationTimeOffset;

    public SingleSegmentBase(long rangeStart, long rangeEnd, long timescale, long presentationTimeOffset) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    /** Returns 0, the one segment, for a position inside the range, and -1 outside it. */
    public long getSegmentNumber(long position) {
        return position >= rangeStart && position <= rangeEnd ? 0 : -1;
    }

    public abstract long getTimeUs(long position);

    public boolean isSeekable() {
        return false;
    }

    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        return new SeekMap.SeekPoints(new TimePosition(0, rangeStart));
    }
}
