package com.app.mobile1;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Measures an activity's system bars: status bar height, action bar height, and the navigation
 * bar's presence, size and side.
 */
public class BarMetrics {
    public final int statusBarHeight;
    public final int actionBarHeight;
    public final int navigationBarHeight;
    public final int navigationBarWidth;
    public final boolean hasNavigationBar;
    public final boolean portrait;
    public final float smallestWidthDp;

    public BarMetrics(Activity activity) {
        Resources res = activity.getResources();
        portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        smallestWidthDp = res.getConfiguration().smallestScreenWidthDp;
        statusBarHeight = systemDimen(res, "status_bar_height");
        TypedValue value = new TypedValue();
        actionBarHeight = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                ? TypedValue.complexToDimensionPixelSize(value.data, res.getDisplayMetrics()) : 0;
        navigationBarHeight = systemDimen(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        navigationBarWidth = systemDimen(res, "navigation_bar_width");
        hasNavigationBar = navigationBarHeight > 0;
    }

    public static int systemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getActionBarHeight() {
        return actionBarHeight;
    }

    public boolean hasNavigationBar() {
        return hasNavigationBar;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public int getNavigationBarWidth() {
        return navigationBarWidth;
    }

    /** On phones the bar moves to the side in landscape; on tablets it stays at the bottom. */
    public boolean isNavigationAtBottom() {
        return smallestWidthDp >= 600 || portrait;
    }
}
