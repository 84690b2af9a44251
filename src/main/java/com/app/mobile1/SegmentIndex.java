/*
 * Holds per-sample offsets, sizes, times and flags for a track as parallel arrays, and finds the
 * nearest entry with flag bit 1 set before or after a given time. The constructor requires all
 * four arrays to have equal length and marks the last entry with an extra flag bit.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SegmentIndex {
    public final long[] offsets;
    public final long[] timesUs;
    public final int[] sizes;
    public final int[] flags;

    public final Track source;

    public final long durationUs;
    public final int length;
    public final int maximumSize;

    public SegmentIndex(
            Track source,
            long[] offsets,
            int[] sizes,
            int maximumSize,
            long[] timesUs,
            int[] flags,
            long durationUs) {
        Assertions.checkArgument(sizes.length == timesUs.length);
        Assertions.checkArgument(offsets.length == timesUs.length);
        Assertions.checkArgument(flags.length == timesUs.length);
        this.source = source;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;

        length = offsets.length;
        if (flags.length > 0) {
            // Set an extra flag on the last entry.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    public int findPrecedingSyncIndex(long timeUs) {
        // binarySearchFloor gives the last index whose time is at or below timeUs, or -1 if none,
        // and the loop walks back from there; for times {0, 100, 200} and flags {1, 0, 0}, 150
        // yields 0.
        int start = Util.binarySearchFloor(timesUs, timeUs, true, false);
        for (int i = start; i >= 0; i--)
            if ((flags[i] & (1)) != 0)
                return i;
        return -1;
    }
    public int findFollowingSyncIndex(long timeUs) {
        // binarySearchCeil gives the first index whose time is at or above timeUs, or the array
        // length if none, in which case the loop is skipped and -1 is returned.
        int start = Util.binarySearchCeil(timesUs, timeUs, true, false);
        for (int i = start; i < timesUs.length; i++)
            if ((flags[i] & ( 1)) != 0)
                return i;
        return -1;
    }
}
