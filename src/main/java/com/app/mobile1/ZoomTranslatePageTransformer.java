/*
 * ViewPager page transformer that shifts pages sideways by translationOffset for each page of
 * distance and shrinks them toward minScale as they move away from the center. Pivots are placed
 * on the page edge nearest the center, so pages shrink toward their neighbours. Pages more than
 * one position away stay fixed at minScale.
 */
package com.app.mobile1;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomTranslatePageTransformer implements ViewPager.PageTransformer {
    public float minScale;

    public int translationOffset;

    public ZoomTranslatePageTransformer(float minScale, int translationOffset) {
        this.minScale = minScale;
        this.translationOffset = translationOffset;
    }

    @Override
    public void transformPage(View page, float position) {
        // Shifting against the position pulls neighbouring pages toward the center, by
        // translationOffset for each page of distance.
        page.setTranslationX(-translationOffset * position);
        int pageWidth = page.getWidth();
        // getHeight() / 2 uses integer division, so odd heights round down.
        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);
        if (position < -1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                // Scale rises linearly from minScale at -1 to 1 at 0; with minScale 0.8 and
                // position -0.5 it is 0.9, and the pivot moves to 75% of the width.
                float scaleFactor = minScale + (position + 1) * (1 - minScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (-0.5f * position + 0.5f));
            } else {
                // Mirror of the left side: at position 0.5 with minScale 0.8 the scale is 0.9 and
                // the pivot sits at 25% of the width.
                float scaleFactor = minScale + (1 - position) * (1 - minScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * 0.5f * (1 - position));
            }
        } else {
            page.setPivotX(0);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
