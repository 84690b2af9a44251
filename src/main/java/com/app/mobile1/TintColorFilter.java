/*
 * Paints one colour over a drawing's visible pixels with SRC_ATOP, keeping their transparency.
 */
package com.app.mobile1;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

/**
 * 颜色过滤器 着色
 */
public class TintColorFilter extends PorterDuffColorFilter {

    public TintColorFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
