/*
 * Pops a popup view in and out by scaling and fading it between 0 and 1. initAnimator hides the
 * view and sets the pivot from the animation type in a posted task. Show overshoots slightly and
 * dismiss eases out, both using the duration from PopupConstants.getMaxWidth().
 */
package com.app.mobile1;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Description: 缩放动画
 */
public class ScaleAlphaAnimator extends BaseCallback {

    public ScaleAlphaAnimator(View target, PopupAnimation builder) {
        super(target, builder);
    }

    @Override
    public void animateDismiss() {
        targetView.animate().scaleX(.0f).scaleY(0f).alpha(0).setDuration(PopupConstants.getMaxWidth())
                .setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    @Override
    public void animateShow() {
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1).setDuration(PopupConstants.getMaxWidth())
                .setInterpolator(new OvershootInterpolator(1)).start();
    }

    @Override
    public void initAnimator() {
        targetView.setScaleX(.0f);
        targetView.setScaleY(0f);
        targetView.setAlpha(0);
        // Posted so the measured size is read later, after the view may have been measured; read
        // now, it can still be 0.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                applyPivot();
            }
        });
    }

    public final void applyPivot() {
        // Types not listed here leave the pivot unchanged.
        switch (animationType) {
            case ScaleAlphaFromCenter:
                // Integer division: a 301 px width puts the pivot at 150.
                targetView.setPivotX(targetView.getMeasuredWidth() / 2);
                targetView.setPivotY(targetView.getMeasuredHeight() / 2);
                break;
            case ScaleAlphaFromLeftTop:
                targetView.setPivotX(0f);
                targetView.setPivotY(0f);
                break;
            case ScaleAlphaFromRightTop:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0f);
                break;
            case ScaleAlphaFromLeftBottom:
                targetView.setPivotX(0f);
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
            case ScaleAlphaFromRightBottom:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
        }
    }
}
