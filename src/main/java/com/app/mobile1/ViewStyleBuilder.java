/*
 * Collects view style values such as size, background, text and colour, for another component to
 * read back through the getters. The setters return this so calls can be chained. Fields without a
 * setter are public and otherwise keep Java defaults of 0 or null.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

public class ViewStyleBuilder {

    public Context context;

    /**
     * Width and height start as WRAP_CONTENT, and padding starts at 0.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public Drawable background;

    public String text;

    public ColorStateList textColor;

    public int textSize;

    public Drawable icon;

    public int gravity;

    public Typeface typeface;

    public int padding = 0;

    public ViewStyleBuilder(Context context) {
        this.context = context;

    }

    public Drawable getBackground() {
        return background;
    }


    public int getHeight() {
        return height;
    }

    public int getPadding() {
        return padding;
    }


    public Drawable getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }


    public ColorStateList getTextColor() {
        return textColor;
    }

    public int getWidth() {
        return width;
    }

    public int getGravity() {
        return gravity;
    }


    public ViewStyleBuilder setBackgroundColor(@ColorInt int color) {
        // Wraps the color in a new ColorDrawable, replacing any background set before.
        background = new ColorDrawable(color);
        return this;
    }

    /**
     * 设置大小
     */
    public ViewStyleBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * 设置view显示内容
     */
    public ViewStyleBuilder setText(String text) {
        this.text = text;
        return this;
    }


    public ViewStyleBuilder setTextColor(@ColorInt int color) {
        // Builds a single-color state list, so every view state shows the same text color.
        this.textColor = ColorStateList.valueOf(color);
        return this;
    }

    public ViewStyleBuilder setWidth(int width) {
        this.width = width;
        return this;
    }


}
