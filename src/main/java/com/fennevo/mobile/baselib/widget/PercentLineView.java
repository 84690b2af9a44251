/*
 * Draws a horizontal bar whose filled part is percent of the track, with a rounded end on the
 * moving edge. style picks the direction: 1 fills from the right end of the track leftward, 2
 * fills from the left rightward, and any other value draws nothing. Each onDraw paints the
 * background shape and then the progress shape for the same style. The setters store a value and
 * invalidate to redraw.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.StyleableAttrs;

/**
 * 直线百分比
 */
public class PercentLineView extends View {

    public Paint bgPaint = new Paint();
    public Paint progressPaint = new Paint();
    public int style = 1; // 1 表示从右向左 2表示从左向右
    /**
     * setPercent stores it without clamping.
     */
    public float percent = 0f; // 进度值 0~1
    public int bgColor = Color.parseColor("#f2f4f9");
    public int startColor = Color.parseColor("#ff5d5d"); // 渐进条颜色

    public PercentLineView(Context context) {
        super(context, null);
    }

    public PercentLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta2 = context.obtainStyledAttributes(attrs, StyleableAttrs.PercentLineView);
        if (ta2 != null) {
            style = ta2.getInt(StyleableAttrs.PercentLineView_style, 1);
            ta2.recycle();
        }
        initPaints();
    }

    /**
     * 绘制背景 (style==1)
     */
    public final void drawBackgroundLeft(Canvas canvas) {
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, bgPaint);
        // With width 200 and height 20, this draws a circle centered at 10 and a rectangle from 10
        // to 180. The track ends at width minus height.
        canvas.drawRect(new RectF(getHeight() / 2, 0, getWidth() - getHeight(), getHeight()), bgPaint);
    }

    /**
     * 绘制背景 (style==2)
     */
    public final void drawBackgroundRight(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, getWidth() - getHeight(), getHeight()), bgPaint);
        canvas.drawCircle(getWidth() - getHeight(), getHeight() / 2, getHeight() / 2, bgPaint);
    }

    /**
     * 绘制进度 (style==1)
     */
    public final void drawProgressRight(Canvas canvas) {
        // With the same sizes and percent 0.25, startPos is 180 × 0.75 = 135. The rectangle runs
        // from 145 to 180, and a left half circle in 135..155 rounds its start.
        float startPos = (getWidth() - getHeight()) * (1 - percent);
        canvas.drawRect(new RectF(startPos + getHeight() / 2, 0, startPos + (getWidth() - getHeight()) * percent, getHeight()), progressPaint);
        canvas.drawArc(new RectF(startPos, 0, startPos + getHeight(), getHeight()), 90, 180, true, progressPaint);
    }

    /**
     * 绘制进度 (style==2)
     */
    public final void drawProgressLeft(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, (getWidth() - getHeight()) * percent, getHeight()), progressPaint);
        // Percent 0.25 with width 200 and height 20 gives a rectangle from 0 to 45, ended by a
        // right half circle centered at 45.
        canvas.drawArc(new RectF((getWidth() - getHeight()) * percent - getHeight() / 2, 0, (getWidth() - getHeight()) * percent + getHeight() / 2, getHeight()), -90, 180, true, progressPaint);
    }

    public final void initPaints() {
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint.setColor(bgColor);

        if (style == 1) {
            drawBackgroundLeft(canvas);
        } else if (style == 2) {
            drawBackgroundRight(canvas);
        }

        progressPaint.setColor(startColor);
        if (style == 1) {
            drawProgressRight(canvas);
        } else if (style == 2) {
            drawProgressLeft(canvas);
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

}
