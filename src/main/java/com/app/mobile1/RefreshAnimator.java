package com.app.mobile1;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Spins the loading icon while a refresh runs. The spin stops when the owner is destroyed.
 */
public class RefreshAnimator implements DefaultLifecycleObserver {
    public final View icon;
    public ObjectAnimator animator;

    public RefreshAnimator(LifecycleOwner owner, View icon) {
        this.icon = icon;
        owner.getLifecycle().addObserver(this);
    }

    public void startAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f);
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        icon.setRotation(0f);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopAnimation();
    }
}
