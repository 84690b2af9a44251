package com.app.mobile1;

import com.google.android.exoplayer2.util.Assertions;
import java.util.List;

/**
 * 包装另一个{@link CueSource}并移动其时间戳。
 */
public abstract class ShiftedCueSource extends DecoderOutputBuffer implements CueSource {

    public long timeOffsetUs;
    public CueSource source;

    @Override
    public int getIndex(long timeUs) {
        // Source times are relative to timeOffsetUs. With an offset of 1,000,000, a query at
        // 1,500,000 reaches the source as 500,000, and returned times get the offset added back.
        return Assertions.checkNotNull(source).getIndex(timeUs - timeOffsetUs);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return Assertions.checkNotNull(source).getCues(timeUs - timeOffsetUs);
    }

    @Override
    public long getTimeUs(int index) {
        return Assertions.checkNotNull(source).getTimeUs(index) + timeOffsetUs;
    }

    @Override
    public int getEventTimeCount() {
        return Assertions.checkNotNull(source).getEventTimeCount();
    }

    @Override
    public void reset() {
        super.reset();
        // Queries throw from here until init supplies a new source.
        source = null;
    }

    @Override
    public abstract void release();

    /**
     * 使用源刷新状态。
     *
     * @param timeUs  此缓冲区的新时间戳。
     * @param source  将被“包装”的基本{@link CueSource}
     * @param subsampleOffsetUs 时间偏移量；为Long.MAX_VALUE时使用timeUs。
     */
    public void init(long timeUs, CueSource source, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.source = source;
        // Long.MAX_VALUE means the buffer's own timestamp becomes the offset.
        timeOffsetUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
    }

}
