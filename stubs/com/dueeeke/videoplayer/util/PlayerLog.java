// Stand-in for the DKVideoPlayer fork's log helper (com.dueeeke.videoplayer, not served).
package com.dueeeke.videoplayer.util;

import android.util.Log;

public final class PlayerLog {

    private static final String TAG = "DKPlayer";
    private static boolean isDebug;

    private PlayerLog() {
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }
}
