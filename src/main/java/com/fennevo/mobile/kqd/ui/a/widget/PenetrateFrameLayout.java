/*
 * Lets touches fall through an overlay frame: both touch callbacks return false, so the frame
 * never takes a gesture from its children and never claims one that none of them handled, which
 * leaves the event to the views drawn beneath it.
 */
package com.fennevo.mobile.kqd.ui.a.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame layout that neither intercepts nor consumes touches, so they reach the views beneath it.
 */
public class PenetrateFrameLayout extends FrameLayout {

    public TouchEventListener touchEventListener = null;

    public PenetrateFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means this frame receives no later events of that
        // gesture.
        return false;
    }


    public void setTouchEventListener(TouchEventListener listener){
        this.touchEventListener = listener;
    }

    public interface TouchEventListener {
    }

}
