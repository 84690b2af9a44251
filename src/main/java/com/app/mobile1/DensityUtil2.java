package com.app.mobile1;

import android.content.Context;

/**
 * dp to pixels at the given context's density.
 */
public final class DensityUtil2 {

    private DensityUtil2() {
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }
}
