/*
 * Holds a pending flag and a cached chunk, and clear resets both together so nothing reads as
 * pending.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.source.chunk.Chunk;

/**
 * Tracks a pending capture operation.
 */
public final class PendingCapture {
    public boolean hasPending;
    public Chunk cachedResult;

    public void clear() {
        hasPending = false;
        cachedResult = null;
    }
}
