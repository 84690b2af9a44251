/*
 * Static helpers that build a fresh GradientDrawable filled with one color, either an oval or a
 * rectangle with the same radius on all four corners. Each call returns a new instance, so
 * changing one never affects another.
 */
package com.app.mobile1;

import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {

    public static GradientDrawable createOval(int color) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createRoundRect(int color, float cornerRadius) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

}
