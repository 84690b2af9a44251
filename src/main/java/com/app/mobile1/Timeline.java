/*
 * Describes playable media as windows, each spanning a run of periods, without holding the data
 * itself. Subclasses report counts, fill caller-supplied Window2 and Period holders, and map
 * period uids to indexes, and the base class builds navigation on top. getPeriodPositionUs
 * converts a position inside a window into a period uid and offset, and the next-window and
 * next-period methods walk the sequence under three repeat modes. The holders are reused and
 * overwritten by each call, so values read from one must be copied before the next lookup.
 */
package com.app.mobile1;

import android.util.Pair;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Assertions;

public abstract class Timeline {
    // A timeline without any windows or periods.
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public Timeline.Period getPeriodWithFlag(int periodIndex, Timeline.Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public Timeline.Window2 getWindowAt(int windowIndex, Timeline.Window2 window, boolean setTag, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getWindowCount() {
            return 0;
        }
    };

    public Timeline() {
    }

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    /**
     * A convenience form that skips the tag and uses a projection of 0.
     */
    public final Timeline.Window2 getWindow(int windowIndex, Timeline.Window2 window) {
        return this.getWindowWithFlag(windowIndex, window, false);
    }

    public final Timeline.Window2 getWindowWithFlag(int windowIndex, Timeline.Window2 window, boolean setTag) {
        return this.getWindowAt(windowIndex, window, setTag, 0L);
    }

    public abstract Timeline.Window2 getWindowAt(int windowIndex, Timeline.Window2 window, boolean setTag, long defaultPositionProjectionUs);

    public abstract int getIndexOfPeriod(Object uid);

    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period) {
        return this.getPeriodWithFlag(periodIndex, period, false);
    }

    public abstract Timeline.Period getPeriodWithFlag(int periodIndex, Timeline.Period period, boolean setIds);

    /**
     * Resolves the uid to an index first. An unknown uid gets whatever index the subclass returns
     * for it, such as -1 in EMPTY, where the lookup then throws.
     */
    public Timeline.Period getPeriodByUid(Object periodUid, Timeline.Period period) {
        return this.getPeriodWithFlag(this.getIndexOfPeriod(periodUid), period, true);
    }

    public final Pair<Object, Long> getPeriodPosition(Timeline.Window2 window, Timeline.Period period, int windowIndex, long windowPositionMs) {
        // Performs the same conversion with no projection, but a null result, meaning no usable
        // start position, fails checkNotNull instead of being returned.
        return Assertions.checkNotNull(this.getPeriodPositionUs(window, period, windowIndex, windowPositionMs, 0L));
    }

    @Nullable
    public final Pair<Object, Long> getPeriodPositionUs(Timeline.Window2 window, Timeline.Period period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        // Throws when windowIndex lies outside 0 to getWindowCount() - 1.
        Assertions.checkIndex(windowIndex, 0, this.getWindowCount());
        this.getWindowAt(windowIndex, window, false, defaultPositionProjectionUs);
        // -9223372036854775807L acts as a sentinel. A requested position equal to it is replaced
        // by the window's default, and if that is the sentinel too there is no position to
        // convert, so null is returned.
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.getDefaultPositionUs();
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }

        int periodIndex = window.firstPeriodIndex;
        // The window may start partway into its first period, so that offset is added before
        // walking the periods.
        long periodPositionUs = window.getPositionInFirstPeriodUs() + windowPositionUs;

        // Each step subtracts a whole period and moves on while three conditions hold: the
        // period's length is known, the position lies at or past its end, and it is not the
        // window's last period. With offset 0, window position 7,000,000 and period lengths
        // 5,000,000 and 4,000,000, the walk ends at the second period with 2,000,000. Any
        // overshoot stays in the last period.
        for(long periodDurationUs = this.getPeriodWithFlag(periodIndex, period, true).getDurationUs(); periodDurationUs != -9223372036854775807L && periodPositionUs >= periodDurationUs && periodIndex < window.lastPeriodIndex; periodDurationUs = this.getPeriodWithFlag(periodIndex, period, true).getDurationUs()) {
            periodPositionUs -= periodDurationUs;
            ++periodIndex;
        }

        // The loop last filled period with setIds true, so period holds the final period and its
        // uid.
        return Pair.create(Assertions.checkNotNull(period.uid), periodPositionUs);
    }

    public final boolean isEmpty() {
        return this.getWindowCount() == 0;
    }

    /**
     * The base ignores shuffleModeEnabled and returns -1 for an empty timeline; subclasses may
     * override this to follow a shuffle order.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return this.isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return this.isEmpty() ? -1 : this.getWindowCount() - 1;
    }

    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Mode 0 stops after the last window with -1, mode 1 repeats the same window, and mode 2
        // wraps from the last window back to the first. With three windows and index 2, these give
        // -1, 2 and 0. Any other mode throws IllegalStateException.
        switch(repeatMode) {
            case 0:
                return windowIndex == this.getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == this.getLastWindowIndex(shuffleModeEnabled) ? this.getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    public final int getNextPeriodIndex(int periodIndex, Timeline.Period period, Timeline.Window2 window, int repeatMode, boolean shuffleModeEnabled) {
        // Both holders are overwritten: period by this lookup, and window by the lookups below.
        int windowIndex = this.getPeriod(periodIndex, period).windowIndex;
        if (this.getWindow(windowIndex, window).lastPeriodIndex == periodIndex) {
            int nextWindowIndex = this.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            // Crossing into the next window lands on its first period; -1 means the playback order
            // ends here.
            return nextWindowIndex == -1 ? -1 : this.getWindow(nextWindowIndex, window).firstPeriodIndex;
        } else {
            return periodIndex + 1;
        }
    }

    /**
     * True exactly when no period follows under the given repeat and shuffle settings.
     */
    public final boolean isLastPeriod(int periodIndex, Timeline.Period period, Timeline.Window2 window, int repeatMode, boolean shuffleModeEnabled) {
        return this.getNextPeriodIndex(periodIndex, period, window, repeatMode, shuffleModeEnabled) == -1;
    }

    public abstract Object getUidOfPeriod(int periodIndex);

    /**
     * A mutable holder for one window, filled by setWindow and returned for chaining so callers
     * can reuse one instance.
     */
    public static final class Window2 {
        @Nullable
        public Object tag;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public long defaultPositionUs;
        public long durationUs;
        /**
         * firstPeriodIndex and lastPeriodIndex are both inclusive; the position walk and the
         * next-period lookup stop at lastPeriodIndex itself.
         */
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;

        public Window2() {
        }

        public Timeline.Window2 setWindow(@Nullable Object tag, long presentationStartTimeMs, long windowStartTimeMs, boolean isSeekable, boolean isDynamic, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.tag = tag;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }

        /**
         * Converts through ExoPlayer's C.usToMs.
         */
        public long getDefaultPositionMs() {
            return com.google.android.exoplayer2.C.usToMs(this.defaultPositionUs);
        }

        public long getDefaultPositionUs() {
            return this.defaultPositionUs;
        }

        public long getDurationMs() {
            return com.google.android.exoplayer2.C.usToMs(this.durationUs);
        }

        public long getPositionInFirstPeriodUs() {
            return this.positionInFirstPeriodUs;
        }
    }

    /**
     * A mutable holder for one period, filled by set and returned for chaining.
     */
    public static final class Period {
        @Nullable
        public Object id;
        @Nullable
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public AdPlaybackState adPlaybackState;

        public Period() {
            // Starts with NONE so the ad accessors below always have a non-null state to read.
            this.adPlaybackState = AdPlaybackState.NONE;
        }

        /**
         * The ad accessors index adGroups directly, so a group index out of range throws
         * ArrayIndexOutOfBoundsException.
         */
        public int getAdCountInAdGroup(int adGroupIndex) {
            return this.adPlaybackState.adGroups[adGroupIndex].count;
        }

        public int getFirstAdIndexToPlay(int adGroupIndex) {
            return this.adPlaybackState.adGroups[adGroupIndex].getFirstAdIndexToPlay();
        }

        public int getNextAdIndexToPlay(int adGroupIndex, int lastPlayedAdIndex) {
            return this.adPlaybackState.adGroups[adGroupIndex].getNextAdIndexToPlay(lastPlayedAdIndex);
        }

        public int getAdGroupIndexForPositionUs(long positionUs) {
            return this.adPlaybackState.getAdGroupIndexForPositionUs(positionUs, this.durationUs);
        }

        public int getAdGroupIndexAfterPositionUs(long positionUs) {
            return this.adPlaybackState.getAdGroupIndexAfterPositionUs(positionUs, this.durationUs);
        }

        public long getAdGroupTimeUs(int adGroupIndex) {
            return this.adPlaybackState.adGroupTimesUs[adGroupIndex];
        }

        public long getPositionInWindowMs() {
            return com.google.android.exoplayer2.C.usToMs(this.positionInWindowUs);
        }

        public long getPositionInWindowUs() {
            return this.positionInWindowUs;
        }

        public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
            AdPlaybackState.AdGroup adGroup = this.adPlaybackState.adGroups[adGroupIndex];
            // When the group's count is -1, durationsUs is not read and the sentinel value is
            // returned instead.
            return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
        }

        public long getDurationUs() {
            return this.durationUs;
        }

        public long getAdGroupTotalDurationUs() {
            return this.adPlaybackState.adResumePositionUs;
        }

        public boolean isAdAvailable(int adGroupIndex, int adIndexInAdGroup) {
            AdPlaybackState.AdGroup adGroup = this.adPlaybackState.adGroups[adGroupIndex];
            // Requires a count other than -1 and a state other than 0 for that ad.
            return adGroup.count != -1 && adGroup.states[adIndexInAdGroup] != 0;
        }

        public Timeline.Period set(@Nullable Object id, @Nullable Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
            // Defaults the ad state to NONE, which also clears any ad state left from an earlier
            // use of this holder.
            return this.set(id, uid, windowIndex, durationUs, positionInWindowUs, AdPlaybackState.NONE);
        }

        public Timeline.Period set(@Nullable Object id, @Nullable Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            return this;
        }
    }
}
