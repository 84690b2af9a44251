package com.app.mobile1;

import android.app.Activity;

/**
 * StatusBarHelper under the short names some screens call: o0 is with, g0 the status bar color,
 * O the navigation bar color, i0 and j0 the dark status bar font, i fitsSystemWindows, Q the dark
 * navigation bar icons and F init.
 */
public class o22 extends StatusBarHelper<o22> {

    public o22(Activity activity) {
        super(activity);
    }

    public static o22 o0(Activity activity) {
        return new o22(activity);
    }

    public o22 g0(int colorRes) {
        return statusBarColor(colorRes);
    }

    public o22 O(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public o22 i0(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public o22 j0(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    public o22 i(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public o22 Q(boolean dark) {
        return navigationBarDarkIcon(dark);
    }

    public void F() {
        init();
    }
}
