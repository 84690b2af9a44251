/*
 * Reports the start of a vertical drag at most once per gesture. Every touch event passes through
 * dispatchTouchEvent, and the listener is called the first time the pointer has moved more than 10
 * pixels up or down from where it went down. Every event still continues to the normal dispatch,
 * so child views receive touches unchanged.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 当滑动后调用回调
 */

public class ScrollFramelayout extends FrameLayout {

    public ScrollFramelayout(@NonNull Context context) {
        super(context);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float downY;
    public boolean scrollTriggered;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch resets the flag and records the starting y, so every gesture can
                // fire once.
                scrollTriggered = false;
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                ev.getX();
                float y = ev.getY();
                // The distance is measured in raw pixels in this view's coordinates. For example,
                // down at y 100 fires at 111 or at 89, but not at 110 or at 90.
                if (Math.abs(y - downY) > 10) {
                    // With no listener the flag stays false, so a listener set partway through a
                    // gesture can still fire on a later move.
                    if (scrollListener != null && !scrollTriggered) {
                        scrollTriggered = true;
                        scrollListener.onScrollStarted();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public ScrollListener scrollListener;

    public void setScollerListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollListener {
        void onScrollStarted();
    }
}
