package com.app.mobile1;

import android.app.Activity;
import android.view.View;

/**
 * StatusBarHelper under the name these screens use, with full-screen layout and a transform
 * color on top.
 */
public class ImmersionBar extends StatusBarHelper<ImmersionBar> {

    // Content drawn behind the navigation bar as well; false keeps it above the bar.
    public boolean fullScreen;
    // Color res the status bar turns toward as its alpha rises; with no alpha set it keeps its own
    // color.
    public int statusBarColorTransform;

    public ImmersionBar(Activity activity) {
        super(activity);
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public ImmersionBar statusBarColorTransform(int colorRes) {
        statusBarColorTransform = colorRes;
        return this;
    }

    @Override
    public void init() {
        super.init();
        View decorView = activity.getWindow().getDecorView();
        if (fullScreen) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }
}
