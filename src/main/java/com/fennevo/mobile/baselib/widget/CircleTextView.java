/*
 * Text view that paints a filled, anti-aliased circle behind its text, centred in the view. The
 * circle uses a colour string and either a fixed radius (default 100 px) or half the view width.
 */
package com.fennevo.mobile.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 圆圈文本
 */
@SuppressLint("AppCompatCustomView")
public class CircleTextView extends TextView {
    public Paint paint;

    public float radius = 100;

    public float centerX;

    public float centerY;

    public String backgroundColor = "#000000";

    public boolean useWidthAsRadius = false;

    public CircleTextView(Context context) {
        super(context);
        initPaint();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // The colour string is parsed on every draw; an unparseable value falls back to black.
            paint.setColor(Color.parseColor(backgroundColor));
        } catch (Exception e) {//背景颜色异常
            paint.setColor(Color.parseColor("#000000"));
        }
        // Integer division happens before the float assignment, so a width of 101 gives centerX
        // 50.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        if (useWidthAsRadius) {
            // Overwrites the stored radius, so turning the option off later keeps the last
            // half-width, not the earlier radius.
            radius = centerX;
        }
        canvas.drawCircle(centerX, centerY, radius, paint);
        // The circle is drawn first so the text paints over it.
        super.onDraw(canvas);
    }

    public void setCircleBackGroundColor(String backgroundColor) {
        // The setters don't invalidate; changes show at the next draw.
        this.backgroundColor = backgroundColor;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setWidthRadius(boolean useWidthAsRadius) {
        this.useWidthAsRadius = useWidthAsRadius;
    }
}
