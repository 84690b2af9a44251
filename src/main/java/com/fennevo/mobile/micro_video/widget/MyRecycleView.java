/*
 * Changes how this RecyclerView intercepts touches: when a drag has moved more horizontally than
 * vertically, it does not intercept, so child views receive the gesture. The running totals in the
 * fields are reset on each down event and grow with every move. All other cases are left to
 * RecyclerView's own interception.
 */
package com.fennevo.mobile.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecycleView extends RecyclerView {

    public float lastX;
    public float lastY;
    public float totalDeltaX;
    public float totalDeltaY;

    public MyRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // The totals are reset at the start of each gesture so earlier drags do not affect
                // the horizontal-versus-vertical test.
                totalDeltaX = 0.0f;
                totalDeltaY = 0.0f;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Absolute step sizes are summed, so the totals measure path length per axis, not
                // net displacement.
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);

                totalDeltaX += dx;
                totalDeltaY += dy;
                lastX = x;
                lastY = y;

                // For example, moves of (10,2) and then (8,3) give totals of 18 against 5, so the
                // event is not intercepted. A tie counts as vertical.
                if (totalDeltaX > totalDeltaY) {
                    // 横向滑动为主时不拦截，交给子View处理
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
