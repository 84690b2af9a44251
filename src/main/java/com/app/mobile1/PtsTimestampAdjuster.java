package com.app.mobile1;

/** Offsets timestamps according to an initial sample timestamp. */
public final class PtsTimestampAdjuster
{
    /** Number of 90 kHz ticks after which the 33-bit PTS counter wraps around. */
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    /** Presentation time of the first sample in the stream (microseconds). */
    public long firstTimestamp;

    /**
     * -9223372036854775807L is the "unset" sentinel here, and it passes through unchanged as
     * input. Long.MAX_VALUE in firstTimestamp means no offset is computed.
     */
    public volatile long lastSampleTimestamp;
    public long timestampOffset;

    /**
     * @param firstSampleTimestampUs The first sample timestamp (in microseconds).
     */
    public PtsTimestampAdjuster(long firstSampleTimestampUs)
    {
        lastSampleTimestamp = -9223372036854775807L;
        setFirstTimestamp(firstSampleTimestampUs);
    }

    public static long usToPts(final long us)
    {
        // Integer division truncates, so 1,000,000 us gives 90,000 ticks. Very large inputs
        // overflow the multiplication.
        return (us * 90000L) / 1000000L;
    }

    public static long ptsToUs(final long pts)
    {
        return (pts * 1000000L) / 90000L;
    }

    public long adjustTimestamp(final long timeUs)
    {
        if (timeUs == -9223372036854775807L)
        {
            return -9223372036854775807L;
        }
        // Only the first sample after construction or reset computes the offset. For example,
        // firstTimestamp 0 and timeUs 5,000,000 give an offset of -5,000,000.
        if (lastSampleTimestamp != -9223372036854775807L)
        {
            lastSampleTimestamp = timeUs;
        }
        else
        {
            if (firstTimestamp != Long.MAX_VALUE)
            {
                timestampOffset = firstTimestamp - timeUs;
            }

            // Publishes under the lock and wakes waitForFirstTimestamp callers.
            synchronized(this)
            {
                lastSampleTimestamp = timeUs;
                notifyAll();
            }
        }
        return timeUs + timestampOffset;
    }

    /**
     * If the first adjusted timestamp has not been set, blocks until it has been set.
     *
     * @throws InterruptedException If the thread is interrupted whilst waiting for the value to be
     *     set.
     */
    public synchronized void waitForFirstTimestamp() throws InterruptedException
    {
        while (lastSampleTimestamp == -9223372036854775807L)
        {
            wait();
        }
    }

    /**
     * Returns the first sample timestamp in microseconds.
     */
    public long getFirstTimestamp()
    {
        return firstTimestamp;
    }

    /**
     * Returns the most recently adjusted timestamp in microseconds, or the first sample timestamp
     * if no timestamps have been adjusted.
     */
    public long getLastAdjustedTimestamp()
    {
        return lastSampleTimestamp != -9223372036854775807L
                ? lastSampleTimestamp + timestampOffset
                : (firstTimestamp != Long.MAX_VALUE ? firstTimestamp : -9223372036854775807L);
    }

    /**
     * Returns the offset applied to input timestamps when producing timestamps adjusted according to
     * the first timestamp, in microseconds.
     */
    public long getTimestampOffset()
    {
        return firstTimestamp == Long.MAX_VALUE ? 0 :
                (lastSampleTimestamp == -9223372036854775807L ? -9223372036854775807L : timestampOffset);
    }

    /**
     * Keeps firstTimestamp, so the next adjusted sample recomputes the offset.
     */
    public void reset()
    {
        lastSampleTimestamp = -9223372036854775807L;
    }

    /**
     * Set the first sample timestamp. This should be called by any user of the adjuster before any
     * calls to {@code adjustTimestamp}.
     *
     * @param firstSampleTimestampUs The first sample timestamp, in microseconds.
     */
    public synchronized void setFirstTimestamp(long firstSampleTimestampUs)
    {
        // Allowed only while no sample is recorded.
        com.google.android.exoplayer2.util.Assertions.checkState(lastSampleTimestamp == -9223372036854775807L);
        firstTimestamp = firstSampleTimestampUs;
    }

    /**
     * Returns the adjusted {@code timeUs} corresponding to the specified {@code pts}, in microseconds.
     *
     * <p>This method is thread safe.
     *
     * @param pts90Khz A 90kHz H.222/MPEG-TS timestamp.
     * @return The adjusted timestamp in microseconds.
     */
    public long unwrapTimestamp(long pts90Khz)
    {
        long timeUs;
        if (pts90Khz == -9223372036854775807L)
        {
            return -9223372036854775807L;
        }
        if (lastSampleTimestamp != -9223372036854775807L)
        {
            long lastPts = usToPts(lastSampleTimestamp);
            // Picks the wrap count nearest the last sample. For example, if lastPts is 2^33-100
            // and pts is 50, the candidates are 50 and 2^33+50, and the latter is chosen.
            long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = (closestWrapCount - 1) * MAX_PTS_PLUS_ONE + pts90Khz;
            long ptsWrapAbove = closestWrapCount * MAX_PTS_PLUS_ONE + pts90Khz;
            pts90Khz = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
                    ? ptsWrapBelow
                    : ptsWrapAbove;
        }
        timeUs = ptsToUs(pts90Khz);
        return adjustTimestamp(timeUs);
    }
}
