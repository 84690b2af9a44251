/*
 * Supplies two animators that scale a view's X and Y from the start scale to full size, with a
 * default start of 0.5.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleInAnimation implements AnimatorFactory {
    public final float scale;

    public ScaleInAnimation() {
        this(0.5f);
    }

    public ScaleInAnimation(float scale) {
        this.scale = scale;
    }

    /**
     * Each call builds new animators, so repeated calls share no animator state.
     */
    @Override
    public Animator[] createAnimators(View view) {
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, AppConstants.SCALE_X, new float[]{this.scale, 1f}),
                ObjectAnimator.ofFloat(view, AppConstants.SCALE_Y, new float[]{this.scale, 1f})
        };
    }
}
