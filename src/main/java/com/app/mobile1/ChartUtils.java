package com.app.mobile1;

import android.graphics.Color;

/**
 * Default colours and unit conversions of the charts.
 */
public final class ChartUtils {

    public static final int DEFAULT_COLOR = Color.parseColor("#DFDFDF");
    public static final int DEFAULT_DARKEN_COLOR = Color.parseColor("#DDDDDD");
    public static final int DEFAULT_LINE_COLOR = Color.parseColor("#33B5E5");

    private ChartUtils() {
    }

    public static int dp2px(float density, int dp) {
        return dp == 0 ? 0 : (int) (dp * density + 0.5f);
    }

    public static float dpToPx(float density, int dp) {
        return dp * density;
    }

    public static int sp2px(float scaledDensity, int sp) {
        return sp == 0 ? 0 : (int) (sp * scaledDensity + 0.5f);
    }

    /** The colour darkened by a tenth of its brightness, keeping its alpha. */
    public static int toColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
