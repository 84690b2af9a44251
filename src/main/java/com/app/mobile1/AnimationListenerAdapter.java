/*
 * Empty defaults for the start and repeat callbacks, so subclasses only need to implement
 * onAnimationEnd.
 */
package com.app.mobile1;

import android.view.animation.Animation;

/**
 * 动画抽象类
 *
 */

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }



}
