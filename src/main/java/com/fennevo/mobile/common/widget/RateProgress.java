/*
 * Rounded progress bar made of a full-width rounded background track and a rounded foreground bar
 * whose width is a percentage of the view width. onSizeChanged builds the track and corner radius
 * from the measured size. setRatePress queues updateProgress, which stores the percentage and
 * resizes the foreground. Both shapes share one Paint whose color is switched before each draw.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.DensityUtils;

public class RateProgress extends View {
    public  int backgroundColor = 0xFFF6F7F9;
    public  int progressColor = 0xFF38C338;
    public Paint paint;
    public RectF backgroundRect;
    public RectF progressRect;
    public int viewWidth;
    public int viewHeight;
    public float cornerRadius = DensityUtils.dpToPx(5);
    public int progressPx;
    /**
     * Last percentage applied, kept so a resize can rebuild the foreground bar at the new width.
     */
    private float progressPercent;

    public RateProgress(Context context) {
        super(context);
        initPaint();
    }

    public RateProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RateProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
    }

    /**
     * New colors take effect on the next draw; this method does not invalidate.
     */
    public void setColors(int backColor, int foreColor) {
        this.backgroundColor = backColor;
        this.progressColor = foreColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景轨道
        drawBackground(canvas);

        // 绘制进度部分
        drawProgress(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        backgroundRect = new RectF(0, 0, viewWidth, viewHeight);
        // Integer halving makes the ends fully round: a 15 px tall bar gets a radius of 7.
        cornerRadius = viewHeight / 2;
        if (progressRect != null) {
            updateProgress(progressPercent);
        }
    }

    public final void drawBackground(Canvas canvas) {
        if (backgroundRect != null) {
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);
        }
    }

    public final void drawProgress(Canvas canvas) {
        if (progressRect != null) {
            paint.setColor(progressColor);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        }
    }

    private void updateProgress(float progress) {
        progressPercent = progress;
        // progress is a percentage from 0 to 100: a 300 px view at 40 gives 120 px. Before the
        // first size change viewWidth is 0, so the bar stays empty until onSizeChanged reapplies
        // the stored value.
        progressPx = (int) (viewWidth * progress / 100f);
        if (progressRect == null) {
            progressRect = new RectF(0, 0, progressPx, viewHeight);
        } else {
            progressRect.set(0, 0, progressPx, viewHeight);
        }
        invalidate();
    }

    public void setRatePress(float progress) {
        // Posted to the view's message queue, so the update runs later on the UI thread rather
        // than inside this call.
        post(() -> updateProgress(progress));
    }
}
