/*
 * A right-side event view on FootballEventBaseView whose only own behaviour is the layout id
 * returned by getLayoutResId.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutRes3;

/**
 * 描述: 比赛详情页:右侧事件视图
 */
public class FootballEventRightView extends FootballEventBaseView {

    /**
     * Passes null attributes, and the next constructor adds a defStyleAttr of 0, so every path
     * ends in one super call.
     */
    public FootballEventRightView(Context context) {
        this(context, null);
    }

    public FootballEventRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes3.event_right_view;
    }

}
