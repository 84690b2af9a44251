package com.app.mobile1;

import android.util.Log;

/**
 * The app's log. Nothing is written until init enables it; the default tag is "AppLogger".
 */
public final class AppLogger {
    public static final String TAG = "AppLogger";
    public static boolean enabled;

    /**
     * level and tags are accepted for the caller's sake; only enabled decides.
     */
    public static void init(boolean isEnabled, int level, String[] tags) {
        enabled = isEnabled;
    }

    public static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
        }
        return sb.toString();
    }

    public static void print(int priority, String tag, Object... msgs) {
        if (enabled) {
            Log.println(priority, tag, join(msgs));
        }
    }

    public static void log(Object... msgs) {
        print(Log.DEBUG, TAG, msgs);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void debug(Object... msgs) {
        print(Log.DEBUG, TAG, msgs);
    }

    public static void info(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void w(String tag, Object... msgs) {
        print(Log.WARN, tag, msgs);
    }

    public static void e(String tag, Object... msgs) {
        print(Log.ERROR, tag, msgs);
    }

    public static void error(String tag, Object... msgs) {
        print(Log.ERROR, tag, msgs);
    }

    public static void dump(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void logWithTag(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    /**
     * Each "{}" in format takes the next of args.
     */
    public static void logWithArgs(String tag, String format, Object... args) {
        StringBuilder sb = new StringBuilder(format);
        int from = 0;
        for (Object arg : args) {
            int at = sb.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            String text = String.valueOf(arg);
            sb.replace(at, at + 2, text);
            from = at + text.length();
        }
        print(Log.DEBUG, tag, sb);
    }
}
