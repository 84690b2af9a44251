package com.app.mobile1;

import android.util.Log;

/**
 * The log of match-detail requests. Callers check enabled before building costly lines.
 */
public final class MatchLogger {

    private static final String TAG = "MatchLogger";

    public static boolean enabled = false;

    private MatchLogger() {
    }

    public static void write(String text) {
        Log.i(TAG, text);
    }
}
