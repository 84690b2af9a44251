package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that stacks its characters top to bottom, one per line.
 */
public class TextViewVertical extends TextView {

    public TextViewVertical(Context context) {
        super(context);
    }

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint paint = getPaint();
        CharSequence text = getText();
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            width = Math.max(width, paint.measureText(text, i, i + 1));
        }
        int lineHeight = getLineHeight();
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(lineHeight * text.length() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        CharSequence text = getText();
        float x = getWidth() / 2f;
        float y = getPaddingTop() - paint.ascent();
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, y, paint);
            y += getLineHeight();
        }
    }
}
