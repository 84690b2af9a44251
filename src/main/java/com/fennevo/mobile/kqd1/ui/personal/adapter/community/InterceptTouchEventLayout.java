/*
 * A LinearLayout that lets its children receive touches only while the layout is fully opaque.
 */
package com.fennevo.mobile.kqd1.ui.personal.adapter.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class InterceptTouchEventLayout extends LinearLayout {
    public InterceptTouchEventLayout(Context context) {
        super(context);
    }

    public InterceptTouchEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchEventLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The test is an exact float comparison, so an alpha of 0.5f or even 0.999f makes this
        // layout take the whole gesture and its children receive nothing. At exactly 1.0f, the
        // usual LinearLayout interception applies.
        if(getAlpha()!=1.0f){
            return true;
        }else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
