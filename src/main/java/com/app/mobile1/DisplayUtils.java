/*
 * Static helpers for screen density, dp-to-pixel conversion and screen size in pixels.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPixel(Context context, float dpValue) {
        if (context == null) {
            // A null context yields -1, which dpToPixelInt turns into 0 because (int) (-0.5f)
            // truncates toward zero.
            return -1;
        }
        float scale = getDensity(context);
        return dpValue * scale;
    }

    public static int dpToPixelInt(Context context, float dpValue) {
        float pixelValue = dpToPixel(context, dpValue);
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5, then
        // 28.
        return (int) (pixelValue + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // Both branches cast, so the context must be an Activity or a ContextWrapper whose base
        // context is an Activity.
        Activity activity = context instanceof Activity
                ? (Activity) context : (context instanceof ContextWrapper
                ? (Activity) ((ContextWrapper) context).getBaseContext() : (Activity) context);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics2(context);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
