package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Holds a view that can be shown larger or smaller, a step at a time, from its top left corner.
 */
public class ZoomLayout extends FrameLayout {
    private static final float STEP = 0.25f;
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 3f;
    private float scale = 1f;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void zoomIn() {
        applyScale(Math.min(MAX_SCALE, scale + STEP));
    }

    public void zoomOut() {
        applyScale(Math.max(MIN_SCALE, scale - STEP));
    }

    private void applyScale(float newScale) {
        scale = newScale;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(0f);
            child.setPivotY(0f);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
