/*
 * Scales ViewPager pages by their offset from the centre, never below 0.9 of full size.
 */
package com.app.mobile1;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageScaleTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // For position 0.05 this gives 0.95, while any offset of 0.1 or more clamps to 0.9.
        float scaleFactor = Math.max(0.9f, 1 - Math.abs(position));
        // The negated comparison also routes a NaN position to the fixed 0.9 scale.
        if (position < -1 || !(position <= 1)) {
            page.setScaleY(0.9f);
            page.setScaleX(0.9f);
        } else {
            page.setScaleY(scaleFactor);
            page.setScaleX(scaleFactor);
        }
    }
}
