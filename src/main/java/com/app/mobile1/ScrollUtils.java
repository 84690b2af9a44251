package com.app.mobile1;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scroll room and touch hit tests of the nested scrolling content.
 */
public final class ScrollUtils {

    private ScrollUtils() {
    }

    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    public static boolean canScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    /**
     * True when the point (x, y) in the parent falls inside the visible child. The offset from the
     * parent's coordinates to the child's is written to offset.
     */
    public static boolean isTouchInChild(ViewGroup parent, View child, float x, float y, PointF offset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float localX = x + parent.getScrollX() - child.getLeft();
        float localY = y + parent.getScrollY() - child.getTop();
        boolean inside = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (inside && offset != null) {
            offset.set(localX - x, localY - y);
        }
        return inside;
    }
}
