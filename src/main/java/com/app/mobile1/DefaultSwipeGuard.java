package com.app.mobile1;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * The refresh content's own boundary rule: the content may be pulled down for a refresh when the
 * view under the touch is at its top, and up for more when it is at its bottom. A delegate, when
 * set, decides instead.
 */
public class DefaultSwipeGuard implements SwipeGuard {
    public PointF touchPoint;
    public SwipeGuard delegate;
    /** Whether loading more is allowed while the content does not fill the layout. */
    public boolean intercept = true;

    public boolean canRefresh(View content) {
        return delegate != null ? delegate.canSwipeRight(content) : atTop(content, touchPoint);
    }

    public boolean canLoadMore(View content) {
        return delegate != null ? delegate.canSwipeLeft(content) : atBottom(content, touchPoint);
    }

    @Override
    public boolean canSwipeRight(View v) {
        return canRefresh(v);
    }

    @Override
    public boolean canSwipeLeft(View v) {
        return canLoadMore(v);
    }

    public static boolean atTop(View view, PointF touch) {
        if (ScrollUtils.canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        View child = touchedChild(view, touch);
        return child == null || atTop(child, shifted(touch));
    }

    public boolean atBottom(View view, PointF touch) {
        if (ScrollUtils.canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        View child = touchedChild(view, touch);
        if (child != null) {
            return atBottom(child, shifted(touch));
        }
        return intercept || ScrollUtils.canScrollUp(view);
    }

    private static final PointF OFFSET = new PointF();

    /** The child of a plain ViewGroup under the touch; OFFSET then holds the shift into it. */
    private static View touchedChild(View view, PointF touch) {
        if (!(view instanceof ViewGroup) || touch == null || ViewUtils.isScrollableView(view)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (ScrollUtils.isTouchInChild(group, child, touch.x, touch.y, OFFSET)) {
                return child;
            }
        }
        return null;
    }

    private static PointF shifted(PointF touch) {
        return new PointF(touch.x + OFFSET.x, touch.y + OFFSET.y);
    }
}
