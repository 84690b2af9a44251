package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that stops any nested scroll on touch events
 * to work with CoordinatorLayout.
 */
public class CoordinatorRecyclerView extends RecyclerView {

    public CoordinatorRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CoordinatorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every touch event, moves included, first ends any nested scroll in progress, so a
     * CoordinatorLayout parent stops reacting to the old gesture before this list handles the new
     * one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        stopNestedScroll(); // Stop the current nested scroll before handling the touch
        return super.onTouchEvent(e);
    }
}
