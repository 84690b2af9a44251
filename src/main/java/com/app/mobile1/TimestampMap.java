/*
 * Interface for media time queries: duration, adjusted and clamped times, index lookup and seek
 * points.
 */
package com.app.mobile1;

public interface TimestampMap {

    boolean isSeekable();

    long getDurationUs();

    long getAdjustedTime(long time);

    long getClampedTime(long timeUs, long defaultValueUs);

    long getPositionUs(long positionUs, long startPositionUs);

    int getIndexForTime(long timeUs);

    RangedUri getSeekPoints(long timeUs);
}
