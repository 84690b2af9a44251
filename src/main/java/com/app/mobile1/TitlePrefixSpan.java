package com.app.mobile1;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned text, such as a title's "top" prefix, as a small tag: textSize pixels of
 * textColor on a rounded bgColor background, centred on the line.
 */
public class TitlePrefixSpan extends ReplacementSpan {
    public final int textSize;
    public final int textColor;
    public final int bgColor;
    public int padding;

    public TitlePrefixSpan(int textSize) {
        this(textSize, Color.WHITE);
    }

    public TitlePrefixSpan(int textSize, int textColor) {
        this(textSize, textColor, Color.RED);
    }

    public TitlePrefixSpan(int textSize, int textColor, int bgColor) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.padding = textSize / 4;
    }

    public Paint tagPaint(Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        return tagPaint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (tagPaint(paint).measureText(text, start, end) + padding * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint tagPaint = tagPaint(paint);
        Paint.FontMetrics metrics = tagPaint.getFontMetrics();
        float tagHeight = metrics.descent - metrics.ascent;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - tagHeight / 2, x + getSize(paint, text, start, end, null),
                centerY + tagHeight / 2);
        tagPaint.setColor(bgColor);
        canvas.drawRoundRect(rect, padding, padding, tagPaint);
        tagPaint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, centerY - (metrics.ascent + metrics.descent) / 2, tagPaint);
    }
}
