/*
 * Looks up colors and drawables through a view's resources, passing the view's context theme, and
 * sets a view's background. Every helper requires a non-null view.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class ViewResourceUtils {

    public static int getColor2(View view, @ColorRes int colorRes) {
        return view.getResources().getColor(colorRes, view.getContext().getTheme());
    }

    public static Drawable getDrawable2(View view, @DrawableRes int drawableRes) {
        return view.getResources().getDrawable(drawableRes, view.getContext().getTheme());
    }

    public static void setBackgroundDrawable(View view, Drawable background) {
        view.setBackground(background);
    }

}
