package com.app.mobile1;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Builds spans over a whole text: a foreground color, an absolute size, or an image in place of
 * the text. A null text is taken as "".
 */
public class SpanUtils2 {

    public static SpannableString colorText(String text, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString colored(String text, int color) {
        return colorText(text, color);
    }

    public static SpannableString colorize(String text, int color) {
        return colorText(text, color);
    }

    public static SpannableString colorSpan(String text, int color) {
        return colorText(text, color);
    }

    public static SpannableString getColorSpan(String text, int color) {
        return colorText(text, color);
    }

    public static SpannableString createColoredSpan(String text, int color) {
        return colorText(text, color);
    }

    public static SpannableString createColoredText(String text, int color) {
        return colorText(text, color);
    }

    public static SpannableString withColor(String text, int color) {
        return colorText(text, color);
    }

    public static SpannableString buildColoredText(String text, int color) {
        return colorText(text, color);
    }

    /**
     * The text at an absolute size in pixels.
     */
    public static SpannableStringBuilder sized(String text, int sizePx) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        span.setSpan(new AbsoluteSizeSpan(sizePx), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The drawable drawn in place of the text, at its own bounds or, without bounds, at its
     * intrinsic size.
     */
    public static SpannableString imageSpan(String text, Drawable drawable) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        span.setSpan(new ImageSpan(drawable), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString createImageSpan(String text, Drawable drawable) {
        return imageSpan(text, drawable);
    }
}
