package com.app.mobile1;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Loading view that takes the place of a target view in its parent while shown, and puts the
 * target back on hide. The loading view is the given layout, or a progress bar when none is given.
 */
public class LoadingPopup {
    public final View target;
    public final int layoutRes;
    public final int duration;
    public final boolean shimmer;
    public final int colorRes;
    public final int angle;
    public View loadingView;
    public ObjectAnimator animator;

    public LoadingPopup(Fragment host, View target) {
        this(target, 0, 1000, false, 0, 0);
    }

    public LoadingPopup(View target, int layoutRes, int duration, boolean shimmer, int colorRes, int angle) {
        this.target = target;
        this.layoutRes = layoutRes;
        this.duration = duration;
        this.shimmer = shimmer;
        this.colorRes = colorRes;
        this.angle = angle;
    }

    /**
     * Does nothing while shown, or when the target has no parent.
     */
    public void show() {
        if (loadingView != null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (layoutRes != 0) {
            loadingView = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
        } else {
            loadingView = new ProgressBar(target.getContext());
        }
        if (colorRes != 0) {
            loadingView.setBackgroundColor(ContextCompat.getColor(target.getContext(), colorRes));
        }
        int index = parent.indexOfChild(target);
        parent.removeViewAt(index);
        parent.addView(loadingView, index, target.getLayoutParams());
        if (shimmer) {
            // Shimmer pulses the loading view's alpha once per duration.
            animator = ObjectAnimator.ofFloat(loadingView, "alpha", 1F, 0.4F, 1F).setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    public void hide() {
        if (loadingView == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        ViewGroup parent = (ViewGroup) loadingView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(loadingView);
            parent.removeViewAt(index);
            parent.addView(target, index, loadingView.getLayoutParams());
        }
        loadingView = null;
    }
}
