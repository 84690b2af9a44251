package com.app.mobile1;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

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

    public final BarParams barParams = new BarParams();
    // The fragment this bar was made for, if any; its activity's window is the one styled.
    public Fragment supportFragment;
    public android.app.Fragment fragment;
    public boolean initialized;
    // Padding this bar gave the content view; none is given, so the keyboard helper restores 0.
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public ImmersionBar(Activity activity) {
        super(activity);
    }

    public ImmersionBar(Fragment fragment) {
        super(fragment.getActivity());
        this.supportFragment = fragment;
    }

    public ImmersionBar(android.app.Fragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return activity;
    }

    public Window getWindow() {
        return activity.getWindow();
    }

    public boolean isFragment() {
        return supportFragment != null || fragment != null;
    }

    public Fragment getSupportFragment() {
        return supportFragment;
    }

    public android.app.Fragment getFragment() {
        return fragment;
    }

    public BarParams getBarParams() {
        return barParams;
    }

    public BarMetrics getBarConfig() {
        return new BarMetrics(activity);
    }

    public int getActionBarHeight() {
        return getBarConfig().getActionBarHeight();
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Whether the view, or any view below it, fits the system windows.
     */
    public static boolean checkFitsSystemWindows(View view) {
        if (view == null) {
            return false;
        }
        if (view.getFitsSystemWindows()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (checkFitsSystemWindows(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hides the bars that barHide names and shows the others again.
     */
    public void updateBarState() {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        switch (barParams.barHide) {
            case FLAG_HIDE_STATUS_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case FLAG_HIDE_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            default:
                break;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * The system shows hidden bars again on its own (after a pause or a rotation), so they are
     * hidden again here.
     */
    public void onResume() {
        if (initialized && barParams.barHide != SystemBarFlag.FLAG_SHOW_BAR) {
            updateBarState();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        onResume();
    }

    public void onDestroy() {
        initialized = false;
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
        initialized = true;
        View decorView = activity.getWindow().getDecorView();
        if (fullScreen) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * The settings of an ImmersionBar that its keyboard and orientation helpers read: which bars are
     * hidden, whether the keyboard pads the page, and who is told of keyboard and bar changes.
     */
    public static class BarParams {
        // The page gets bottom padding while the soft keyboard is up.
        public boolean keyboardEnable;
        // The page sits below an action bar, whose height counts with the keyboard's.
        public boolean isSupportActionBar;
        // The page sits below the status bar, whose height counts with the keyboard's.
        public boolean fitsStatusBar;
        public SystemBarFlag barHide = SystemBarFlag.FLAG_SHOW_BAR;
        public KeyboardWatcher.OnKeyboardChangedListener keyboardListener;
        public ResultListener6 barListener;
    }
}
