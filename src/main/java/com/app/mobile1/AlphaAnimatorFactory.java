/*
 * Builds one animator that drives the view property named by AppConstants.ALPHA_PROPERTY from
 * startAlpha up to 1; the no-argument constructor starts from 0.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimatorFactory implements AnimatorFactory {
    public final float startAlpha;

    public AlphaAnimatorFactory() {
        this(0);
    }

    public AlphaAnimatorFactory(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        Animator animator =
            ObjectAnimator.ofFloat(view, AppConstants.ALPHA_PROPERTY, startAlpha, 1f);
        // Each call creates a new animator in a new one-element array, so no two views share an
        // animator instance.
        return new Animator[]{animator};
    }
}
