/*
 * Holds mutable text-style defaults for chart data: size 12, white text, visible and enabled, with
 * getters that just return the public fields. Placeholder getters return null and the attach hooks
 * do nothing, leaving both for subclasses to override.
 */
package com.app.mobile1;

import lecho.lib.hellocharts.model.Axis;
import android.graphics.Color;
import android.graphics.Typeface;

public abstract class BaseTextStyle implements ChartData2 {
    public boolean enabledFlag = true;
    public int textSize = 12;

    public Typeface typeface;

    public int textColor = Color.WHITE;
    public boolean visibleFlag = true;
    /**
     * Computed once per instance by darkening the library's default chart color.
     */
    public int defaultColor = lecho.lib.hellocharts.util.ChartUtils.darkenColor(lecho.lib.hellocharts.util.ChartUtils.DEFAULT_COLOR);

    public void onAttach(Axis placeholder) {

    }

    public void onDetach(Axis placeholder) {
    }

    /**
     * By default no placeholder axis is supplied.
     */
    @Override
    public Axis getBackgroundPlaceholder() {
        return null;
    }

    @Override
    public Axis getIconPlaceholder() {
        return null;
    }

    @Override
    public Axis getStartPlaceholder() {
        return null;
    }

    @Override
    public Axis getEndPlaceholder() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return visibleFlag;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getDefaultColor() {
        return defaultColor;
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    @Override
    public boolean isEnabled() {
        return enabledFlag;
    }
}
