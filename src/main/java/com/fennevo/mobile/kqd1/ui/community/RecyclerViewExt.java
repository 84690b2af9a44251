/*
 * A RecyclerView that reports it cannot scroll in either direction and never intercepts touches,
 * so parents that ask canScrollVertically see nothing to scroll.
 */
package com.fennevo.mobile.kqd1.ui.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewExt extends RecyclerView {
    public RecyclerViewExt(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false for every event leaves each gesture with the child item views, so taps
        // on list items still reach them.
        return false;
    }
}
