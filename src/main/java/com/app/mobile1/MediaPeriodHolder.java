package com.app.mobile1;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * One media period in the player's queue: the period its source made for it (clipped at the info's
 * end position when there is one), the offset between renderer time and period time, and the
 * next holder in the queue.
 */
public final class MediaPeriodHolder {

    public final MediaPeriodSource source;
    public final Object uid;
    public final MediaPeriodId mediaSource;
    public final long rendererPositionOffsetUs;
    public MediaPeriodInfo info;
    public boolean prepared;
    @Nullable
    public MediaPeriodHolder next;

    public MediaPeriodHolder(RendererCapabilities[] rendererCapabilities, long rendererPositionOffsetUs,
                             TrackSelector trackSelector, Allocator allocator, MediaPeriodId mediaSource,
                             MediaPeriodInfo info) {
        this.rendererPositionOffsetUs = rendererPositionOffsetUs - info.startPositionUs;
        this.mediaSource = mediaSource;
        this.info = info;
        this.uid = info.id.periodUid;
        MediaPeriodSource period = mediaSource.createPeriod(info.id, allocator);
        if (info.endPositionUs != -9223372036854775807L) {
            period = new ClippingMediaPeriod(period, true, 0, info.endPositionUs);
        }
        this.source = period;
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Nullable
    public MediaPeriodHolder getNext() {
        return next;
    }

    public void setNext(@Nullable MediaPeriodHolder next) {
        this.next = next;
    }

    public long getRendererPositionOffsetUs() {
        return rendererPositionOffsetUs;
    }

    public long toRendererTimeUs(long periodTimeUs) {
        return periodTimeUs + rendererPositionOffsetUs;
    }

    public void reevaluateBuffer(long rendererPositionUs) {
        if (prepared) {
            source.reevaluateBuffer(rendererPositionUs - rendererPositionOffsetUs);
        }
    }

    /** Hands the period back to its source; a clipped period hands back the one it wraps. */
    public void release() {
        mediaSource.releasePeriod(source instanceof ClippingMediaPeriod
                ? ((ClippingMediaPeriod) source).mediaPeriod : source);
    }
}
