package com.app.mobile1;

import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * One text segment of a MultTextView with its own look. A value of 0 (or a null align) leaves the
 * view's default in place; a width under 1 lets the view share out what is left.
 */
public class ColoredText implements CharSequence {
    public final String text;
    public int textColor;
    public int textSize;
    public int textWidth;
    public int bgColor;
    public int radius;
    public Paint.Align align;
    public int marginLeft;
    public int marginRight;
    public int paddingLeft;
    public int paddingRight;

    public ColoredText(String text) {
        this.text = text == null ? "" : text;
    }

    public ColoredText(String text, int textColor) {
        this(text);
        this.textColor = textColor;
    }

    public ColoredText setWidth(int width) {
        this.textWidth = width;
        return this;
    }

    public ColoredText width(int width) {
        return setWidth(width);
    }

    public ColoredText withWidth(int width) {
        return setWidth(width);
    }

    public ColoredText size(int width) {
        return setWidth(width);
    }

    public ColoredText setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public ColoredText color(int color) {
        return setTextColor(color);
    }

    public ColoredText withColor(int color) {
        return setTextColor(color);
    }

    public ColoredText setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public ColoredText textSize(int size) {
        return setTextSize(size);
    }

    public ColoredText withTextSize(int size) {
        return setTextSize(size);
    }

    // Callers chain these third, after the width and the colour, with the text size.
    public ColoredText padding(int size) {
        return setTextSize(size);
    }

    public ColoredText withPadding(int size) {
        return setTextSize(size);
    }

    public int getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getRadius() {
        return radius;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @NonNull
    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @NonNull
    @Override
    public String toString() {
        return text;
    }
}
