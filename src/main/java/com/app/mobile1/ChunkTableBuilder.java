/*
 * Splits audio chunks into pieces of at most 8192 bytes and builds a sample table from them. The
 * table holds, per piece, an offset, a size, a start time and a flag, plus the largest size and
 * the total duration. A first pass counts the pieces so the arrays are sized exactly. A second
 * pass fills them in order.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.Util;

public final class ChunkTableBuilder {

    /**
     * 将每个块拆分为不超过 8192 字节的小块
     */
    public static ChunkTable buildChunkTable(
            int bytesPerFrame, long[] chunkOffsets, int[] chunkSampleCounts, long durationUs) {
        // bytesPerFrame must be between 1 and 8192, so that this is at least 1. For example, 4
        // bytes per frame gives 2048 samples per piece.
        int maxSampleCount = 8192 / bytesPerFrame;
        int chunkCount = 0;
        for (int chunkSampleCount : chunkSampleCounts) {
            // Pieces per source chunk are rounded up. A chunk of 5000 samples with a limit of 2048
            // yields 3 pieces (2048, 2048, 904).
            chunkCount += Util.ceilDivide(chunkSampleCount, maxSampleCount);
        }
        long[] offsets = new long[chunkCount];
        int[] sizes = new int[chunkCount];
        int maximumSize = 0;
        long[] timestamps = new long[chunkCount];
        int[] flags = new int[chunkCount];
        int sampleCount = 0;
        // Despite its name, this is the running write index into the output arrays, shared across
        // all source chunks.
        int remainingChunkCount = 0;
        for (int chunkIndex = 0; chunkIndex < chunkSampleCounts.length; chunkIndex++) {
            int remainingSampleCount = chunkSampleCounts[chunkIndex];
            long offset = chunkOffsets[chunkIndex];
            while (remainingSampleCount > 0) {
                int chunkSampleCount = Math.min(maxSampleCount, remainingSampleCount);
                offsets[remainingChunkCount] = offset;
                sizes[remainingChunkCount] = bytesPerFrame * chunkSampleCount;
                maximumSize = Math.max(maximumSize, sizes[remainingChunkCount]);
                // The start time is the count of samples before this piece times durationUs, so
                // durationUs is a per-sample duration. The second 2048-sample piece starts at 2048
                // * durationUs.
                timestamps[remainingChunkCount] = sampleCount * durationUs;
                flags[remainingChunkCount] = 1;
                // Pieces of one chunk stay contiguous in the file. Each new source chunk restarts
                // from its own offset in chunkOffsets.
                offset += sizes[remainingChunkCount];
                sampleCount += chunkSampleCount;
                remainingSampleCount -= chunkSampleCount;
                remainingChunkCount++;
            }
        }
        // The total duration is every sample across all chunks times the per-sample duration.
        return new ChunkTable(offsets, sizes, maximumSize, timestamps, flags, durationUs * sampleCount);
    }

    /**
     * Parallel arrays indexed by piece number, all of the same length. The constructor stores the
     * given array references as they are.
     */
    public static final class ChunkTable {
        public final long[] offsets;
        public final int[] sizes;
        public final int maximumSize;
        public final long[] timesUs;
        public final int[] flags;
        public final long durationUs;

        public ChunkTable(long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags,
                           long durationUs) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maximumSize = maximumSize;
            this.timesUs = timesUs;
            this.flags = flags;
            this.durationUs = durationUs;
        }
    }

}
