package com.app.mobile1;

import android.util.Log;

/**
 * AppLog2's printer until another is set: writes to logcat under one tag.
 */
public class DefaultLogPrinter implements LogPrinter {

    public static final String TAG = "AppLog";

    @Override
    public void printInfo(String info) {
        Log.i(TAG, info);
    }

    @Override
    public void printDebug(String debug) {
        Log.d(TAG, debug);
    }

    @Override
    public void printError(String error, Throwable throwable) {
        Log.e(TAG, error, throwable);
    }
}
