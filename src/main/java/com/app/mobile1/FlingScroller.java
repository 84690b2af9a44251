/*
 * Thin wrapper that forwards each call to one Android OverScroller; every method and both
 * factories are marked deprecated. A caller starts motion with fling or startScroll, calls
 * computeScrollOffset each frame, and reads getCurrentX and getCurrentY until isFinished.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * 类似Scroller，可以执行滑动
 */
@Deprecated
public final class FlingScroller {
    public OverScroller scroller;

    /**
     * A null interpolator uses OverScroller's default one.
     */
    public FlingScroller(Context context, Interpolator interpolator) {
        if (interpolator != null) {
            scroller = new OverScroller(context, interpolator);
        } else {
            scroller = new OverScroller(context);
        }
    }

    @Deprecated
    public static FlingScroller create(Context context) {
        return createWithInterpolator(context, null);
    }

    @Deprecated
    public static FlingScroller createWithInterpolator(Context context, Interpolator interpolator) {
        return new FlingScroller(context, interpolator);
    }

    @Deprecated
    public void abortAnimation() {
        scroller.abortAnimation();
    }

    /**
     * Returns true while the motion is still running, after moving the current position to where
     * it should be at this time.
     */
    @Deprecated
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    /**
     * The fling comes to rest inside minX to maxX and minY to maxY.
     */
    @Deprecated
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Deprecated
    public int getCurrentX() {
        return scroller.getCurrX();
    }

    @Deprecated
    public int getCurrentY() {
        return scroller.getCurrY();
    }

    @Deprecated
    public int getFinalX() {
        return scroller.getFinalX();
    }

    @Deprecated
    public int getFinalY() {
        return scroller.getFinalY();
    }

    @Deprecated
    public boolean isFinished() {
        return scroller.isFinished();
    }

    /**
     * dX and dY are offsets from the start point; duration is in milliseconds.
     */
    @Deprecated
    public void startScroll(int startX, int startY, int dX, int dY, int duration) {
        scroller.startScroll(startX, startY, dX, dY, duration);
    }

}
