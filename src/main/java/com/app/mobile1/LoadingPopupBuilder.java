package com.app.mobile1;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

/**
 * Builds a LoadingPopup over a target view; show() builds it and shows it at once.
 */
public class LoadingPopupBuilder {
    public final View target;
    public int layoutRes;
    public int duration = 1000;
    public boolean shimmer = true;
    public int colorRes;
    public int angle;

    public LoadingPopupBuilder(View target) {
        this.target = target;
    }

    public static LoadingPopupBuilder bind(View target) {
        return new LoadingPopupBuilder(target);
    }

    public LoadingPopupBuilder load(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public LoadingPopupBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }

    public LoadingPopupBuilder shimmer(boolean shimmer) {
        this.shimmer = shimmer;
        return this;
    }

    public LoadingPopupBuilder color(@ColorRes int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public LoadingPopupBuilder angle(int angle) {
        this.angle = angle;
        return this;
    }

    public LoadingPopup show() {
        LoadingPopup popup = new LoadingPopup(target, layoutRes, duration, shimmer, colorRes, angle);
        popup.show();
        return popup;
    }
}
