package com.app.mobile1;

import android.content.Context;

/**
 * dp to pixels: at the system density, or at the given context's.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
