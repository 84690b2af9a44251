package com.app.mobile1;

import android.os.Trace;

/**
 * Marks the drawing steps of the animation renderer in the system trace.
 */
public final class Tracer {

    private Tracer() {
    }

    public static void beginSection(String section) {
        Trace.beginSection(section);
    }

    public static void endSection(String section) {
        Trace.endSection();
    }
}
