package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 比分资料页的滑动 tab，行为同 SlidingTabLayout
 */
public class ScoreInfoTabLayout extends SlidingTabLayout {

    public ScoreInfoTabLayout(Context context) {
        this(context, null);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
