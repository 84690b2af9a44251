package com.app.mobile1;

import android.graphics.Typeface;

import lecho.lib.hellocharts.model.Axis;

/**
 * A chart's data: its four axes, the value labels' style, and update and finish for animating
 * the values.
 */
public interface ChartData2 {
    Axis getBackgroundPlaceholder();

    Axis getIconPlaceholder();

    Axis getStartPlaceholder();

    Axis getEndPlaceholder();

    boolean isVisible();

    int getTextColor();

    int getDefaultColor();

    Typeface getTypeface();

    int getTextSize();

    boolean isEnabled();

    void update(float progress);

    void finish();
}
