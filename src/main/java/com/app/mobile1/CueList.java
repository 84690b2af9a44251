/*
 * An ExoPlayer Subtitle built from parallel arrays: cues[i] applies from cueTimesUs[i] until the
 * next time. The lookups binary-search cueTimesUs, so the times must be sorted ascending and the
 * two arrays must be the same length.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.util.List;

public final class CueList implements Subtitle {
    public final Cue[] cues;
    public final long[] cueTimesUs;

    public CueList(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Finds the first time strictly after timeUs. With times {0, 2000} and timeUs 2000 the
        // index is 2, which is past the end, so -1 is returned.
        int index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
        return index >= cueTimesUs.length ? -1 : index;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Cue> getCues(long timeUs) {
        // Finds the last time at or before timeUs: with times {1000, 3000}, timeUs 2000 gives
        // index 0, and timeUs 500 gives -1 and an empty list. A Cue.EMPTY entry, matched by
        // identity, also yields an empty list.
        int index = Util.binarySearchFloor(cueTimesUs, timeUs, true, false);
        if (index != -1 && cues[index] != Cue.EMPTY) {
            return Collections.singletonList(cues[index]);
        }
        return Collections.emptyList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getEventTime(int eventTimeIndex) {
        Assertions.checkArgument(eventTimeIndex >= 0);
        Assertions.checkArgument(eventTimeIndex < cueTimesUs.length);
        return cueTimesUs[eventTimeIndex];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getEventTimeCount() {
        return cueTimesUs.length;
    }


}
