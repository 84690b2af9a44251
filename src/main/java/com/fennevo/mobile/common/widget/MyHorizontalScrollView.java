/*
 * Replaces the built-in over-scroll glow with a rubber-band effect. When the scroll position is at
 * either end, dragging moves the single child view by a quarter of the finger movement, and
 * lifting the finger animates it back. contentRect holds the child's original bounds while it is
 * displaced and is empty otherwise: handleTouch fills it and shifts the child, and restoreContent
 * uses it and then clears it.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    public Rect contentRect = new Rect();
    public float lastTouchX;
    /**
     * Null until onFinishInflate finds a child; onTouchEvent skips all handling while it is null.
     */
    public View contentView;

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    /**
     * The animation starts at the current displacement and ends at 0, so it must be built before
     * layout() snaps the child back. The rect is cleared last so the next edge drag records fresh
     * bounds.
     */
    public void restoreContent() {
        // 移动的动画效果
        TranslateAnimation animation = new TranslateAnimation(contentView.getLeft() - contentRect.left, 0, 0, 0);
        animation.setDuration(200);

        contentView.startAnimation(animation);
        contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
        contentRect.setEmpty();
    }

    public final void handleTouch(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // Positive when the finger moves left. A 40 px drag to the right at the left edge
                // gives dx -40 and moves the child 10 px right. Integer division means steps under
                // 4 px move nothing.
                int dx = (int) (lastTouchX - currentX);

                int distance = dx / 4;
                lastTouchX = currentX;

                if (isAtScrollEdge()) {
                    // The first move at an edge only records the original bounds; shifting starts
                    // on the next move.
                    if (contentRect.isEmpty()) {
                        contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    } else {
                        contentView.layout(contentView.getLeft() - distance, contentView.getTop(), contentView.getRight() - distance, contentView.getBottom());
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 恢复原位
                if (isContentMoved()) {
                    restoreContent();
                }
                break;
        }
    }

    public boolean isContentMoved() {
        return !contentRect.isEmpty();
    }

    public final boolean isAtScrollEdge() {
        // 内容宽度减去控件宽度即最大滚动偏移
        int offset = contentView.getMeasuredWidth() - getWidth();
        int scrollX = getScrollX();

        Log.d("zbv", "offset=" + offset + ";scrollX=" + scrollX);
        return scrollX == 0 || scrollX == offset;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleTouch(ev);
        }

        // The event still goes to super, so normal scrolling keeps working alongside the
        // displacement.
        return super.onTouchEvent(ev);
    }
}
