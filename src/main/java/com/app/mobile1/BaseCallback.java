package com.app.mobile1;

import android.view.View;

/**
 * A popup's show and dismiss animator, or a callback told when a task starts, is cancelled or
 * completes. Every hook does nothing until a subclass overrides it.
 */
public abstract class BaseCallback {
    // The animators read the animated view and its animation under either name.
    public View targetView;
    public View view;
    public PopupAnimation animationType;
    public PopupAnimation mode;

    public BaseCallback() {
    }

    public BaseCallback(View target, PopupAnimation animation) {
        this.targetView = target;
        this.view = target;
        this.animationType = animation;
        this.mode = animation;
    }

    public void initAnimator() {
    }

    public void animateShow() {
    }

    public void animateDismiss() {
    }

    public void onStart() {
    }

    public void onCancel() {
    }

    public void onComplete() {
    }
}
