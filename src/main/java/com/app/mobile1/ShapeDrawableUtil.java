package com.app.mobile1;

import android.graphics.drawable.GradientDrawable;

/**
 * Filled rectangles in a team colour, with rounded corners given in dp.
 */
public class ShapeDrawableUtil {

    public static GradientDrawable createShapeDrawable(int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ScreenUtils.dp2pxFloat(radiusDp));
        drawable.setColor(color);
        return drawable;
    }

    /**
     * radiiDp holds the top-left, top-right, bottom-right and bottom-left radius.
     */
    public static GradientDrawable createDrawable(int color, float[] radiiDp) {
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = ScreenUtils.dp2pxFloat(radiiDp[i]);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radii);
        drawable.setColor(color);
        return drawable;
    }
}
