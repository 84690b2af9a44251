/*
 * Draws a horizontal bar that compares two numeric strings. The bar fills from the left edge, the
 * right edge or both, in proportion to each value's share of their sum, with a gradient and a dot
 * at the inner end of each filled part. onLayout caches the width and paddings that the drawing
 * helpers measure from. initPaints creates the paints, paths and dp sizes once per instance. The
 * setters only store values and flags and nothing here requests a redraw, so the caller must
 * invalidate the view for changes to show.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.ParseUtils;

/**
 * 左右两边占比的进度条
 */
public class HistoryPercentLayout extends View {

    public String leftValue;
    public String rightValue;
    /**
     * Set in initPaints before the dp sizes are computed. dpToPx returns 0 while it is null.
     */
    public Context context;

    public int viewWidth;// 画布宽
    /**
     * These three fields and viewWidth are copied in onLayout, so they are 0 until the first
     * layout pass.
     */
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    /**
     * Equal to 1dp in pixels, and used only to shrink the dot radius.
     */
    public int strokeWidth;
    public int barHeight;// 进度条高

    // 进度flag
    public boolean showAll;
    /**
     * Checked before showAll in drawBars, so it wins when both are true.
     */
    public boolean onlyShowLeft;

    public Paint bgPaint;
    public Paint leftPaint;
    public Paint rightPaint;
    public Path leftPath;
    public Path rightPath;

    /**
     * ARGB gradient ends for each side. setColors can replace them.
     */
    public int leftStartColor = 0xff6CABFF;
    public int leftEndColor = 0xff387FD2;
    public int rightStartColor = 0xffF64D4D;
    public int rightEndColor = 0xffFB8484;

    public HistoryPercentLayout(Context context) {
        super(context);
        initPaints();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * dp to px
     *
     * @param dp dp value
     * @return px value
     */
    public final int dpToPx(float dp) {
        if (context == null) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 4dp
        // at density 2.75 gives 11 + 0.5 = 11.5, which becomes 11.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 画左边的进度
     *
     * @param canvas c
     */
    public final void drawLeftBar(Canvas canvas, float value) {
        // A zero share draws nothing, not even the dot.
        if (value == 0) {
            return;
        }
        // For example, width 200 with 10px padding on each side and a share of 0.5 gives toX = 10 +
        // 180 × 0.5 = 100.
        float toX = paddingStart + (viewWidth - paddingStart - paddingEnd) * value;
        leftPath.reset();
        leftPath.moveTo(paddingStart, paddingTop);
        leftPath.lineTo(toX, paddingTop);
        leftPath.lineTo(toX, paddingTop + barHeight);
        leftPath.lineTo(paddingStart, paddingTop + barHeight);
        leftPath.close();
        // The gradient spans only the filled part, so its full colour range shows at any bar
        // length.
        leftPaint.setShader(createGradient(paddingStart, paddingTop, (int) toX, paddingTop + barHeight, leftStartColor, leftEndColor));
        canvas.drawPath(leftPath, leftPaint);

        // draw dot
        float dotRadius = getHeight() / 2f - paddingTop - strokeWidth / 2f;
        canvas.drawCircle(toX, dotRadius, dotRadius, leftPaint);
    }

    /**
     * 画右边的进度
     *
     * @param canvas c
     */
    public final void drawRightBar(Canvas canvas, float value) {
        if (value == 0) {
            return;
        }
        // Measured back from the end padding. For example, width 200, 10px padding and a share of
        // 0.25 give 190 − 45 = 145, and the bar runs to 190.
        float fromX = viewWidth - paddingEnd - (viewWidth - paddingStart - paddingEnd) * value;
        rightPath.reset();
        rightPath.moveTo(fromX, paddingTop + barHeight);
        rightPath.lineTo(fromX, paddingTop);
        rightPath.lineTo(viewWidth - paddingEnd, paddingTop);
        rightPath.lineTo(viewWidth - paddingEnd, paddingTop + barHeight);
        rightPath.close();
        // This gradient runs from the inner end out to the edge, while the left bar's gradient
        // runs from the edge inward.
        rightPaint.setShader(createGradient((int) fromX, paddingTop, viewWidth - paddingEnd, paddingTop + barHeight, rightStartColor, rightEndColor));
        canvas.drawPath(rightPath, rightPaint);

        // draw dot
        float dotRadius = getHeight() / 2f - paddingTop - strokeWidth / 2f;
        canvas.drawCircle(fromX, dotRadius, dotRadius, rightPaint);
    }

    public final void drawBars(Canvas canvas) {
        float top = this.getPaddingTop();
        // The background track covers the padded width at barHeight. It is drawn even when both
        // values are zero.
        Rect r = new Rect(this.getPaddingStart(), (int) top, viewWidth - this.paddingEnd, (int) top + barHeight);
        float wLeft;
        float wRight;
        float oneTotal;
        float leftPer;
        float rightPer;
        // The colour is set again on every draw, so the track always uses this colour.
        bgPaint.setColor(0xFFE7F0FC);
        canvas.drawRect(r, bgPaint);
        wLeft = ParseUtils.toFloat(leftValue);
        wRight = ParseUtils.toFloat(rightValue);
        // Two zero values would mean dividing by zero below, so only the track is drawn.
        if (wLeft == 0 && wRight == 0) {
            return;
        }
        // The two shares add up to 1. For example, left 3 and right 1 give 0.75 and 0.25.
        oneTotal = wLeft + wRight;
        leftPer = wLeft / oneTotal;
        rightPer = wRight / oneTotal;
        if (this.onlyShowLeft) {
            drawLeftBar(canvas, leftPer);
            return;
        }
        if (showAll) {
            drawLeftBar(canvas, leftPer);
            drawRightBar(canvas, rightPer);
            return;
        }
        // With neither flag set, only the larger side is drawn. A tie draws both halves at 0.5
        // each.
        if (wLeft > wRight) {
            drawLeftBar(canvas, leftPer);
        } else if (wRight > wLeft) {
            drawRightBar(canvas, rightPer);
        } else {
            drawLeftBar(canvas, leftPer);
            if (this.onlyShowLeft) {
                return;
            }
            drawRightBar(canvas, rightPer);
        }
    }

    /**
     * 创建一个渐变着色器
     */
    public final LinearGradient createGradient(int fromX, int fromY, int toX, int toY, int startColor, int endColor) {
        return new LinearGradient(fromX, fromY, toX, toY, startColor, endColor, Shader.TileMode.CLAMP);
    }

    public final void initPaints() {
        this.context = this.getContext();

        // 背景paint
        this.bgPaint = new Paint();
        this.bgPaint.setColor(0xFFE7F0FC);
        this.bgPaint.setAntiAlias(true);

        // 左边的paint
        this.leftPaint = new Paint();
        this.leftPaint.setStyle(Paint.Style.FILL);
        this.leftPaint.setAntiAlias(true);
        // 右边的paint
        this.rightPaint = new Paint();
        this.rightPaint.setAntiAlias(true);

        this.leftPath = new Path();
        this.rightPath = new Path();

        this.strokeWidth = dpToPx(1);

        this.barHeight = dpToPx(4);
    }

    /**
     * 颜色配置
     *
     * @param leftStart  left
     * @param leftEnd    left
     * @param rightStart right
     * @param rightEnd   right
     */
    public void setColors(int leftStart, int leftEnd, int rightStart, int rightEnd) {
        this.leftStartColor = leftStart;
        this.leftEndColor = leftEnd;

        this.rightStartColor = rightStart;
        this.rightEndColor = rightEnd;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        this.drawBars(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for the draw helpers, which read these fields instead of asking the view each
        // time.
        this.viewWidth = this.getWidth();
        this.paddingStart = this.getPaddingStart();
        this.paddingTop = this.getPaddingTop();
        this.paddingEnd = this.getPaddingEnd();
    }

    /**
     * The string is parsed with ParseUtils.toFloat when the view draws, not here.
     */
    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setOnlyShowLeft(boolean onlyShowLeft) {
        this.onlyShowLeft = onlyShowLeft;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
