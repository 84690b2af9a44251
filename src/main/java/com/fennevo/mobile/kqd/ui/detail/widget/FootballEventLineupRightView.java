/*
 * A right-side lineup event view on FootballEventBaseView whose only own behaviour is the layout
 * id returned by getLayoutResId.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutRes3;

/**
 * 描述: 阵容事件视图(右侧)
 */
public class FootballEventLineupRightView extends FootballEventBaseView {
    public FootballEventLineupRightView(Context context) {
        // Passes null attributes, and the next constructor adds a defStyleAttr of 0, so every path
        // ends in one super call.
        this(context, null);
    }
    public FootballEventLineupRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLineupRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes3.event_lineup_right_view;
    }

}
