/*
 * Writes info-level Android log messages under a fixed or given tag.
 */
package com.app.mobile1;

import android.util.Log;

public class LogUtil2 {
    public static void info(String s) {
        logWithTag("CJT", s);
    }

    public static void logWithTag(String tag, String s) {
        Log.i(tag, s);
    }
}
