/*
 * Provides a video controller with no layout of its own that only manages how touch gestures are
 * shared with its parent view. On a down event it records the touch point and asks the parent not
 * to intercept. Once a move passes the system touch slop on either axis, it lets the parent
 * intercept again so the container can take over the drag. Every event is still handed to the base
 * class for normal dispatch.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * 小窗控制器：按下时阻止父容器拦截触摸事件，滑动超过阈值后恢复
 */

public class LivePIPController extends BaseVideoController {

    public LivePIPController(@NonNull Context context) {
        super(context);
    }

    public LivePIPController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePIPController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        // Zero means no layout resource is supplied for this controller.
        return 0;
    }

    /**
     * Touch-down coordinates; each later move event measures its distance from them.
     */
    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewParent parent;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);  //屏蔽父容器的拦截
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = Math.abs(event.getX() - downX);
                float disY = Math.abs(event.getY() - downY);
                // The slop test is per axis: a 3 px drift stays under a typical slop, while a
                // larger drag on either axis returns interception to the parent.
                if (disX > ViewConfiguration.get(getContext()).getScaledTouchSlop() || disY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    parent = getParent();
                    parent.requestDisallowInterceptTouchEvent(false);  //恢复父容器的拦截
                }
                break;
        }
        // The base class always receives the event, and its return value is passed through
        // unchanged.
        return super.dispatchTouchEvent(event);
    }
}
