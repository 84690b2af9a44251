package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;

/**
 * Drops clicks that come too fast after the previous one, and detaches views from their parent.
 */
public final class ClickGuard2 {
    private static long lastClickTime;
    private static int lastViewId;

    private ClickGuard2() {
    }

    /** True if under 500 ms since the previous call. Every call is recorded. */
    public static boolean isFastClick() {
        return ClickDebounce.isFastDoubleClick();
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /** True for a click on the view clicked last, within interval ms of it. Every call is recorded. */
    public static boolean isFastClick(int viewId, long interval) {
        long time = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && time - lastClickTime < interval;
        lastViewId = viewId;
        lastClickTime = time;
        return fast;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void guardClick(View view) {
        removeFromParent(view);
    }
}
