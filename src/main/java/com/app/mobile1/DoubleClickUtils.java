package com.app.mobile1;

/**
 * Rejects a second click on the same view within 500 ms.
 */
public final class DoubleClickUtils {

    private static int lastViewId;
    private static long lastClickTime;

    private DoubleClickUtils() {
    }

    /** True for a click on the view clicked last, under 500 ms after it. Every call is recorded. */
    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && time - lastClickTime < 500;
        lastViewId = viewId;
        lastClickTime = time;
        return fast;
    }
}
