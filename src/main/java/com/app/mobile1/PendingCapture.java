package com.app.mobile1;

/**
 * Tracks a pending capture operation.
 */
public final class PendingCapture {
    public boolean hasPending;
    public CaptureResult cachedResult;

    /**
     * Resets both fields together so a cached result never outlives the pending flag.
     */
    public void clear() {
        hasPending = false;
        cachedResult = null;
    }
}
