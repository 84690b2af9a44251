/*
 * A NestedScrollView that stops intercepting a gesture once it moves far enough sideways, so a
 * horizontally scrolling child keeps the touch events.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 横向滑动距离超过touchSlop时不拦截事件.
 */
public class MyNestedScrollView extends NestedScrollView {
    public int downX;
    public int downY;
    public int moveX;
    public int moveY;
    /**
     * Device-scaled minimum movement, in pixels, before a touch counts as a drag.
     */
    public int touchSlop;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Positions are raw screen coordinates measured from the gesture's down event, and only
        // the horizontal distance is checked. For example, with a slop of 8 px, a down at x 100
        // and a move to x 110 gives 10 > 8, so this returns false. Smaller or purely vertical
        // moves fall through to the normal scroll logic.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getRawX();
                moveY = (int) ev.getRawY();
                if (Math.abs(moveX - downX) > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
