/*
 * Tracks which nested-scroll axes a parent has accepted, with separate values for touch and
 * non-touch (fling) scrolling. Accepting records the axes for the given type, stopping clears
 * them, and getScrollAxes combines both.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class ScrollParentHelper {

    // 记录NestedScrollingParent接受的方向
    public int mNestedScrollAxesTouch;
    /**
     * Axes accepted for non-touch scrolling; 0 means none.
     */
    public int mNestedScrollAxesNonTouch;

    public ScrollParentHelper(@NonNull ViewGroup viewGroup) {
    }

    public int getScrollAxes() {
        // Combines both types, so an axis counts while either kind of scroll holds it.
        return mNestedScrollAxesTouch | mNestedScrollAxesNonTouch;
    }

    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        onNestedScrollAcceptedByType(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    public void onNestedScrollAcceptedByType(@NonNull View child, @NonNull View target, int axes, int type) {
        // Any type other than TYPE_NON_TOUCH is recorded as touch.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            mNestedScrollAxesNonTouch = axes;
        } else {
            mNestedScrollAxesTouch = axes;
        }
    }

    public void onStopNestedScroll(@NonNull View target) {
        onStopNestedScrollByType(target, ViewCompat.TYPE_TOUCH);
    }

    public void onStopNestedScrollByType(@NonNull View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            mNestedScrollAxesNonTouch = 0;
        } else {
            mNestedScrollAxesTouch = 0;
        }
    }
}
