/*
 * Stand-in for SmartRefreshLayout 1.x's ArrowDrawable: a downward arrow in one colour, set by setColor.
 */
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class ArrowDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ArrowDrawable() {
        mPaint.setColor(0xffaaaaaa);
    }

    /** Sets the arrow's colour. */
    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float w = b.width();
        float h = b.height();
        float stroke = Math.max(w / 8f, 1f);
        mPath.reset();
        // A shaft down the middle ending in a head that fills the lower half.
        mPath.addRect(b.left + (w - stroke) / 2f, b.top, b.left + (w + stroke) / 2f, b.top + h * 0.6f, Path.Direction.CW);
        mPath.moveTo(b.left, b.top + h * 0.5f);
        mPath.lineTo(b.right, b.top + h * 0.5f);
        mPath.lineTo(b.left + w / 2f, b.bottom);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
