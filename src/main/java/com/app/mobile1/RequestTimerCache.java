/*
 * Keeps one PtsTimestampAdjuster per stream id. An adjuster is created with Long.MAX_VALUE on
 * first request, and that same instance is returned for the id until clear drops all entries.
 */
package com.app.mobile1;

import android.util.SparseArray;

public final class RequestTimerCache {

    public final SparseArray<PtsTimestampAdjuster> entries = new SparseArray<>();

    public PtsTimestampAdjuster getOrCreateTimer(int esPid) {
        PtsTimestampAdjuster timer = entries.get(esPid);
        if (timer == null) {
            timer = new PtsTimestampAdjuster(Long.MAX_VALUE);
            entries.put(esPid, timer);
        }
        return timer;
    }

    public void clear() {
        entries.clear();
    }
}
