/*
 * Static logging entry points whose bodies do nothing. getLogLevel returns -1 for every tag, and
 * the other calls have no effect.
 */
package com.app.mobile1;

public final class LogHelper {

    public static int getLogLevel(String tag) {
        return -1;
    }

    public static void logTrace(String message) {
    }

    public static void logPair(String name, Object value1, Object value2) {
    }

    public static void logTriple(String name, Object value1, Object value2, Object value3) {
    }

    public static void resetLog() {
    }

    public static void logCount(String name, int count) {
    }
}
