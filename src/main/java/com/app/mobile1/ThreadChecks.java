package com.app.mobile1;

import android.os.Looper;

/**
 * Guards blocking waits: the main thread must never block.
 */
public final class ThreadChecks {

    private ThreadChecks() {
    }

    public static void verifyNonBlocking() {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Attempt to block on the main thread");
        }
    }
}
