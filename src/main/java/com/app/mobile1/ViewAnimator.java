/*
 * Alpha fades done with ObjectAnimator. fadeIn makes the view visible at once and animates alpha
 * from 0 to 1. fadeOut disables the view and animates alpha from 1 to 0, and for each frame
 * hideOnFadeEnd decides when to enable the view again and when to set it GONE.
 */
package com.app.mobile1;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视图动画，淡入淡出
 */
public class ViewAnimator {

    /**
     * 以动画的形式显示视图
     */
    public static void fadeIn(final View show, long duration) {
        // An already visible view is left alone, and its alpha is not reset.
        if (show.getVisibility() == View.VISIBLE) return;
        show.setVisibility(View.VISIBLE);

        final ObjectAnimator myAnimator = ObjectAnimator.ofFloat(show, "alpha", 0F, 1F);
        myAnimator.setDuration(duration);
        myAnimator.start();
    }

    /**
     * 以动画的形式隐藏视图
     */
    public static void fadeOut(final View show, long duration, final int visibility) {
        // Only visible views fade. The view is disabled while fading and re-enabled near the end.
        if (show.getVisibility() != View.VISIBLE) return;
        show.setEnabled(false);
        final ObjectAnimator myAnimator = ObjectAnimator.ofFloat(show, "alpha", 1F, 0F);
        myAnimator.setDuration(duration);

        AtomicBoolean hideEnabled = new AtomicBoolean(false);
        myAnimator.addUpdateListener(animation -> hideOnFadeEnd(show, hideEnabled, animation));

        myAnimator.start();
    }

    /**
     * The flag is shared by all frames of one fade, so setEnabled(true) runs once, on the first
     * frame below 0.3. GONE is set only when the animated value is exactly 0.
     */
    public static void hideOnFadeEnd(final View show, AtomicBoolean hideEnabled, ValueAnimator animation) {
        float anim = (Float) animation.getAnimatedValue();
        if (anim == 0) show.setVisibility(View.GONE);
        if (!hideEnabled.get() && anim < 0.3f) {
            hideEnabled.set(true);
            show.setEnabled(true);
        }
    }
}
