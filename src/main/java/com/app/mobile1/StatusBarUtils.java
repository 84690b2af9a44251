/*
 * Switches the status bar between light and dark content, or makes it transparent, choosing a path
 * through the RomUtils checks. Light and dark go through the same four-way branch. Flyme uses the
 * fixed default flags. MIUI and systems passing isMarshmallow toggle one bit and keep the other
 * flags. All remaining systems overwrite the flags. The transparent path always ends in
 * setFullScreen.
 */
package com.app.mobile1;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    public StatusBarUtils() {
    }

    public static int newViewId() {
        return View.generateViewId();
    }

    public static int getStatusBarHeight(Context context) {
        // If the framework dimension is not found, getIdentifier gives 0 and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static void setLightStatusBar(Window window) {
        if (RomUtils.isFlyme()) {
            setFlymeLightStatusBar(window, true);
        } else if (RomUtils.isMiui()) {
            setMiuiLightStatusBar(window, true);
        } else if (RomUtils.isMarshmallow()) {
            setMarshmallowStatusBar(window, true);
        } else {
            setDefaultStatusBar(window, true);
        }

    }

    public static void setMiuiLightStatusBar(Window window, boolean lightStatusBar) {
        // MIUI uses the same single-bit toggle as the isMarshmallow path.
        setMarshmallowStatusBar(window, lightStatusBar);
    }

    public static void setDarkStatusBar(Window window) {
        if (RomUtils.isFlyme()) {
            setFlymeLightStatusBar(window, false);
        } else if (RomUtils.isMiui()) {
            setMiuiLightStatusBar(window, false);
        } else if (RomUtils.isMarshmallow()) {
            setMarshmallowStatusBar(window, false);
        } else {
            setDefaultStatusBar(window, false);
        }

    }

    public static void setFlymeLightStatusBar(Window window, boolean lightStatusBar) {
        // Flyme gets the fixed-value flags, so any other system UI flags already set are replaced.
        setDefaultStatusBar(window, lightStatusBar);
    }

    public static void setMarshmallowStatusBar(Window window, boolean lightStatusBar) {
        int oldSystemUI = window.getDecorView().getSystemUiVisibility();
        // -8193 is the complement of 8192, so light turns that one bit on and dark turns only it
        // off. For example, 1024 becomes 9216 and 9216 goes back to 1024.
        int newSystemUI = lightStatusBar ? (oldSystemUI | 8192) : (oldSystemUI & -8193);
        window.getDecorView().setSystemUiVisibility(newSystemUI);
    }

    public static void setDefaultStatusBar(Window window, boolean lightStatusBar) {
        // All flags are overwritten. 9216 is 1024 plus the 8192 bit used above, so the two results
        // differ only in that bit.
        window.getDecorView().setSystemUiVisibility(lightStatusBar ? 9216 : 1024);
    }

    public static boolean isStatusBarSupported() {
        // 检测结果不影响返回值，始终支持
        if (!RomUtils.isFlyme() && !RomUtils.isMiui()) {
            RomUtils.isMarshmallow();
        }
        return true;
    }

    public static void setTransparentStatusBar(Window window) {
        if (!RomUtils.isFlyme() && !RomUtils.isMiui()) {
            RomUtils.isMarshmallow();
        }
        // Whatever the ROM checks return, the window ends up in setFullScreen.
        setFullScreen(window);

    }

    @TargetApi(
            value = 21
    )
    public static void setFullScreen(Window window) {
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and is
        // not translucent, hence this flag change before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Stable plus fullscreen layout lets content draw beneath the status bar. These flags
        // replace every earlier flag, including a light-status bit set before this call.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);

    }
}
