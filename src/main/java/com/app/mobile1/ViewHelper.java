package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes room for the status bar: either a top padding of its height on a title bar, or that
 * height on a placeholder view.
 */
public class ViewHelper {

    public static void setPadding(View view, int statusBarHeight) {
        if (view == null) return;
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void applyTopPadding(View view, int statusBarHeight) {
        setPadding(view, statusBarHeight);
    }

    public static void fitStatusBar(View view, int statusBarHeight) {
        setPadding(view, statusBarHeight);
    }

    public static void setViewHeight(View view, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void fitStatusBarHeight(View view, int statusBarHeight) {
        setViewHeight(view, statusBarHeight);
    }
}
