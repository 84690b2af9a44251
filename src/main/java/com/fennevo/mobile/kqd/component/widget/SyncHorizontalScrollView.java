/*
 * A horizontal scroller that copies every scroll change onto an optional target view and decides,
 * move by move, whether its parent may intercept the touch. setScrollView links the target. On
 * touch down the parent is blocked; on each move it is released or blocked again depending on the
 * drag direction and on whether the content is at an edge.
 */
package com.fennevo.mobile.kqd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {

    // 滚动同步的目标视图
    public View scrollTarget;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Touch-down coordinates, compared on each move to tell horizontal drags from vertical ones.
     */
    public float downX;
    public float downY;

    public int lastScrollX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 请求父View不要拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                event.getRawX();
                float distanceX = currentX - downX;
                float disY = currentY - downY;

                // Horizontal drag: at the left edge the parent keeps the gesture only for a finger
                // moving right, at the right edge only for one moving left, in between never;
                // vertical drags are left to the parent.
                if (Math.abs(distanceX) > Math.abs(disY)) {
                    float scareX = getScrollX();
                    // How far the first child extends past the viewport, the largest possible
                    // scroll x.
                    int maxScrollX = getChildAt(0).getMeasuredWidth() - getMeasuredWidth();

                    Log.w("HorizontalScrollView", "dispatchTouchEvent: scareX = " + scareX
                            + ",maxScrollX = " + maxScrollX
                            + ",distanceX = " + distanceX);

                    if (scareX == 0) {
                        getParent().requestDisallowInterceptTouchEvent(distanceX < 0);
                    } else if (scareX != maxScrollX) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(distanceX > 0);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // lastScrollX is recorded at finger up.
                lastScrollX = getScrollX();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollTarget != null) {
            // The target receives the same absolute x and y offsets, not a delta.
            scrollTarget.scrollTo(l, t); // 滚动目标View
        }
    }

    public void setScrollView(View target) {
        this.scrollTarget = target;
    }
}
