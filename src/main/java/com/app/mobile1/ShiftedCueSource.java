/*
 * A subtitle output buffer that wraps another Subtitle and shifts its times by timeOffsetUs. Query
 * times are moved into the source's timeline by subtracting the offset, and event times are moved
 * back by adding it. init must be called before any query, clear drops the source, and subclasses
 * supply release.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import com.google.android.exoplayer2.util.Assertions;
import java.util.List;

/**
 * 包装另一个{@link Subtitle}并移动其时间戳。
 */
public abstract class ShiftedCueSource extends OutputBuffer implements Subtitle {

    public long timeOffsetUs;
    public Subtitle source;

    /**
     * Example: with an offset of 2,000,000 µs, a query at 5,000,000 asks the source about
     * 3,000,000, and a source event at 1,000,000 is reported at 3,000,000.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return Assertions.checkNotNull(source).getNextEventTimeIndex(timeUs - timeOffsetUs);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return Assertions.checkNotNull(source).getCues(timeUs - timeOffsetUs);
    }

    @Override
    public long getEventTime(int index) {
        return Assertions.checkNotNull(source).getEventTime(index) + timeOffsetUs;
    }

    @Override
    public int getEventTimeCount() {
        return Assertions.checkNotNull(source).getEventTimeCount();
    }

    @Override
    public void clear() {
        super.clear();
        source = null;
    }

    @Override
    public abstract void release();

    /**
     * 使用源刷新状态。
     *
     * @param timeUs  此缓冲区的新时间戳。
     * @param source  将被“包装”的基本{@link Subtitle}
     * @param subsampleOffsetUs 时间偏移量；为Long.MAX_VALUE时使用timeUs。
     */
    public void init(long timeUs, Subtitle source, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.source = source;
        timeOffsetUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
    }

}
