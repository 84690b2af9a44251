package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colors and icon tones of an activity's status and navigation bars. The setters only collect
 * the settings; init or apply writes them to the window. Setters return the helper itself, so
 * StatusBarStyler, StatusBarConfig, SystemBarHelper and SystemBarStyler, which are this helper
 * under the names their screens use, chain as their own type.
 */
public class StatusBarHelper<T extends StatusBarHelper<T>> {

    public final Activity activity;
    // Colors are resource ids unless statusBarColorInt is set; 0 keeps the window's color.
    public int statusBarColor;
    public int navigationBarColor;
    public Integer statusBarColorInt;
    public boolean darkFont;
    // Darkens the status bar where dark icons are not available (before API 23).
    public float darkFontAlpha;
    public boolean navigationBarDarkIcon;
    public Boolean fitsSystemWindows;
    public boolean transparentBar;
    public View titleBar;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    public static boolean hasNavigationBar(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return resourceId != 0 && activity.getResources().getBoolean(resourceId);
    }

    @SuppressWarnings("unchecked")
    public T self() {
        return (T) this;
    }

    public T statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        statusBarColorInt = null;
        return self();
    }

    public T statusBarColorRes(int colorRes) {
        return statusBarColor(colorRes);
    }

    public T setStatusBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public T backgroundColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public T setBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public T setStatusBarColorInt(int color) {
        statusBarColorInt = color;
        return self();
    }

    public T navigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return self();
    }

    public T barColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public T setNavigationBarColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public T statusBarDarkFont(boolean dark) {
        return statusBarDarkFont(dark, 0f);
    }

    public T statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        darkFontAlpha = alpha;
        return self();
    }

    public T darkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public T darkStatusBarText(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public T setDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public T setStatusBarDarkText(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public T darkStatusBarFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    public T darkFontWithAlpha(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    public T statusBarAlpha(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    public T setStatusBarDarkTextAlpha(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    public T navigationBarDarkIcon(boolean dark) {
        navigationBarDarkIcon = dark;
        return self();
    }

    public T darkNavigationBarIcons(boolean dark) {
        return navigationBarDarkIcon(dark);
    }

    public T setNavigationBarDarkIcon(boolean dark) {
        return navigationBarDarkIcon(dark);
    }

    public T fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return self();
    }

    public T fitSystemWindows(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public T fitsWindow(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public T setFitsSystemWindows(boolean fits) {
        return fitsSystemWindows(fits);
    }

    /**
     * The view gets the status bar's height as extra top padding, so it sits below the bar.
     */
    public T titleBar(View view) {
        titleBar = view;
        return self();
    }

    /**
     * Both bars transparent, with the content drawn behind them.
     */
    public T transparentBar() {
        transparentBar = true;
        return self();
    }

    public void apply() {
        init();
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int statusColor = statusBarColorInt != null ? statusBarColorInt
                : statusBarColor != 0 ? ContextCompat.getColor(activity, statusBarColor) : window.getStatusBarColor();
        int navigationColor = navigationBarColor != 0 ? ContextCompat.getColor(activity, navigationBarColor)
                : window.getNavigationBarColor();
        if (transparentBar) {
            statusColor = Color.TRANSPARENT;
            navigationColor = Color.TRANSPARENT;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (transparentBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (darkFontAlpha > 0) {
                statusColor = blend(statusColor, darkFontAlpha);
            }
        }
        if (navigationBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.setStatusBarColor(statusColor);
        window.setNavigationBarColor(navigationColor);
        window.getDecorView().setSystemUiVisibility(flags);
        if (fitsSystemWindows != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
                content.getChildAt(0).requestApplyInsets();
            }
        }
        if (titleBar != null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarHeight(activity),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            if (titleBar.getLayoutParams() != null && titleBar.getLayoutParams().height > 0) {
                titleBar.getLayoutParams().height += getStatusBarHeight(activity);
            }
        }
    }

    private static int blend(int color, float alpha) {
        return Color.rgb((int) (Color.red(color) * (1 - alpha)), (int) (Color.green(color) * (1 - alpha)),
                (int) (Color.blue(color) * (1 - alpha)));
    }
}
