/*
 * ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically farther than the system touch slop from where it went down.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustomerScrollView extends ScrollView {
    /**
     * The slop is scaled for the display, so each constructor reads it from its context.
     */
    public int touchSlop;
    public int lastY;

    public CustomerScrollView(Context context) {
        super(context);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the distance unaffected by this view's own scrolling. lastY
                // is set only on ACTION_DOWN, so the distance is measured from the down point;
                // e.g. with slop 16, down at 100 and a move to 120 give 20, which intercepts.
                // Horizontal movement is ignored.
                int currY = (int) ev.getRawY();
                int dy = Math.abs(currY - lastY);
                if (dy > touchSlop) {
                    return true; // 滑动距离超过阈值时拦截触摸事件，子View不再接收
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastY = (int) ev.getRawY();
                break;
            default:
                break;
        }
        // Below the slop, and for any other action, ScrollView's own interception rules decide.
        return super.onInterceptTouchEvent(ev);
    }
}
