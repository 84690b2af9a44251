/*
 * Builds a one-element animator array that moves the target's AppConstants.TRANSLATION_Y property
 * from its measured height down to 0, so a view that has not been measured starts at 0.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 将view从其测量高度处平移回原位的属性动画
 */
public class CollapseAnimator implements AnimatorFactory {
    @Override
    public Animator[] createAnimators(View target) {
        return new Animator[]{
                ObjectAnimator.ofFloat(target, AppConstants.TRANSLATION_Y,
                        target.getMeasuredHeight(), 0)
        };
    }
}
