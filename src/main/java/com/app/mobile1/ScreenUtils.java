package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversions and screen sizes. dp and sp use the system density; dpScaled follows the
 * screen width against the 375-wide design, which adapt sets on an activity's resources.
 */
public class ScreenUtils {

    public static final float DESIGN_WIDTH = 375f;

    public static float dp2pxFloat(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp(float dp) {
        return Math.round(dp2pxFloat(dp));
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    public static int dpScaled(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value,
                AppContext.getContext().getResources().getDisplayMetrics()));
    }

    public static int sp2px(float sp) {
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static int spToPx(float sp) {
        return sp2px(sp);
    }

    public static float px2sp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils2.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * Sets xdpi so that one pt is 1/375 of the screen width, on the activity's and the app's
     * resources.
     */
    public static void adapt(Activity activity) {
        Resources res = activity.getResources();
        ScreenAdapter.setXdpi(res, res.getDisplayMetrics().widthPixels * 72f / DESIGN_WIDTH);
        ScreenAdapter.setXdpi(AppContext.getContext().getResources(),
                res.getDisplayMetrics().widthPixels * 72f / DESIGN_WIDTH);
    }
}
