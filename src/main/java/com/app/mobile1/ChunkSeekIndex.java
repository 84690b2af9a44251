/*
 * Builds a seek table for a stream from parallel per-chunk arrays and answers seek queries by
 * binary-searching the chunk start times. getSeekPoints uses findChunkIndex to map a requested
 * time to a chunk start time and byte offset, and adds the next chunk's start when the target
 * falls inside a chunk. The total duration is derived once, in the constructor, from the last
 * chunk.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.Util;
import java.util.Arrays;

public final class ChunkSeekIndex implements SeekMap {

    public final int[] sizes;
    /**
     * Index i of sizes, offsets, durationsUs and timesUs all describe chunk i, and the constructor
     * keeps the given array references as they are.
     */
    public final long[] offsets;
    public final long[] durationsUs;
    /**
     * Must be in ascending order, because findChunkIndex binary-searches it.
     */
    public final long[] timesUs;
    public final int chunkCount;
    public final long totalDurationUs;

    public ChunkSeekIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.chunkCount = sizes.length;
        if (chunkCount > 0) {
            // The end of the last chunk is its start plus its duration: last start 4000000 plus
            // duration 1500000 gives 5500000 µs.
            totalDurationUs = durationsUs[(chunkCount - 1)] + timesUs[(this.chunkCount - 1)];
        } else {
            totalDurationUs = 0L;
        }
    }

    public int findChunkIndex(long timeUs) {
        // Returns the index of the last start time at or below timeUs, and 0 when timeUs is before
        // the first start. For starts {0, 2000000, 4000000}, 3000000 gives 1 and -5 gives 0.
        return Util.binarySearchFloor(timesUs, timeUs, true, true);
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        int chunkIndex = findChunkIndex(timeUs);
        TimePosition timePosition = new TimePosition(timesUs[chunkIndex], offsets[chunkIndex]);
        // With starts {0, 2000000, 4000000}, 3000000 maps to chunk 1 and yields the points 2000000
        // and 4000000. An exact start time such as 2000000, or any time in the last chunk, yields
        // one point.
        if ((timePosition.timeUs < timeUs) && (chunkIndex != chunkCount - 1)) {
            TimePosition timePosition1 = new TimePosition(timesUs[(chunkIndex + 1)], offsets[(chunkIndex + 1)]);
            return new SeekPoints(timePosition, timePosition1);
        }
        return new SeekPoints(timePosition);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return totalDurationUs;
    }

    @Override
    public String toString() {
        return "ChunkIndex(length=" + chunkCount + ", sizes=" + Arrays.toString(sizes) + ", offsets=" + Arrays.toString(offsets) + ", timeUs=" + Arrays.toString(timesUs) + ", durationsUs=" + Arrays.toString(durationsUs) + ")";
    }
}
