package com.app.mobile1;

/**
 * dp to pixels at the system density, as in ScreenUtils.
 */
public final class DensityUtils2 {

    public DensityUtils2() {
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /** Unrounded, for callers that round themselves. */
    public static float dp2pxFloat(int dp) {
        return ScreenUtils.dp2pxFloat(dp);
    }
}
