package com.app.mobile1;

import android.util.Log;

import okhttp3.Response;

/**
 * Debug logging that HttpClients can switch off; requests and responses are logged with their
 * url, and nothing is logged while disabled.
 */
public final class Logger2 {
    public static final String TAG = "Logger2";
    public static boolean enabled = true;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void logRequest(FileStorage storage) {
        debug(TAG, "request params=" + storage.getParams() + " headers=" + storage.getHeaders());
    }

    public static void log(Response response, String body) {
        debug(TAG, response.request().method() + " " + response.request().url() + " " + response.code() + "\n" + body);
    }
}
