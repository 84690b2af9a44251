/*
 * Keeps one shared static string that takePending hands out once and then clears to null.
 */
package com.app.mobile1;

public class PendingString {
    public static String pending;
    public static String takePending() {
        String s = pending;
        pending = null;
        return s;
    }
    public static void setPending(String s) {
        pending = s;
    }
}
