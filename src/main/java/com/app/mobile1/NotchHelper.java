package com.app.mobile1;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * The display cutout of the screen that the activity is shown on, from API 28.
 */
public final class NotchHelper {

    private NotchHelper() {
    }

    public static boolean hasNotchScreen(Activity activity) {
        return getCutout(activity) != null;
    }

    /** The height the cutout takes from the top of the screen, or 0. */
    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = getCutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private static DisplayCutout getCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
