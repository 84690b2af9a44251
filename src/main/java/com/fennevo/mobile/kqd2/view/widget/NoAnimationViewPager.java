/*
 * Makes the one-argument setCurrentItem jump straight to the page without the scroll animation.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁用过渡动画(切换时)
 */
public class NoAnimationViewPager extends ViewPager {
    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Passes the flag through unchanged, so callers can still ask for animation explicitly.
        super.setCurrentItem(item, smoothScroll);
    }
}
