package com.app.mobile1;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * The content part of a refresh layout: it moves with the pull and reports whether its scroll
 * target can still scroll.
 */
public interface ScrollContent {
    void handleTouch(MotionEvent e);

    void setStateListener(SwipeGuard iGuardStateCallback);

    void setIntercept(boolean z);

    ValueAnimator.AnimatorUpdateListener startAnimation(int offset);

    boolean canScrollUp();

    void applyOffset(int offset, int foot, int header);

    void attachHeaderFooter(RefreshBuilder kernel, View header, View footer);

    boolean canScrollDown();

    View getView();

    View getTargetView();
}
