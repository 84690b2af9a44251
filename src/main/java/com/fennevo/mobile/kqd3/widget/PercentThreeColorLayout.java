/*
 * Draws a thin horizontal bar split into three solid colors in proportion to three numeric
 * strings. setValues stores the strings and onLayout caches the width and padding. Each draw
 * parses the strings, turns them into shares of their sum, and paints a track followed by the
 * left, middle and right segments. The middle segment runs from the end of the left segment to the
 * padded right edge, and the right segment is painted over its tail, so the middle color shows
 * only in the gap between the other two.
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

import com.app.mobile1.NumberUtils;

public class PercentThreeColorLayout extends View {
    public Paint leftPaint;
    public Paint bgPaint;
    public Paint rightPaint;
    public Path leftPath;
    public Path rightPath;

    /**
     * Stored as raw strings and parsed again on every draw in drawBar.
     */
    public String firstValue;
    public String secondValue;
    public String thirdValue;

    /**
     * Filled in by onLayout; zero until the first layout pass.
     */
    public int paddingStart;
    public int paddingEnd;
    public int paddingTop;
    /**
     * Set in pixels by init through dpToPx: 1 dp for the separator and 4 dp for the bar height.
     */
    public int separatorWidth;
    public int layoutWidth;
    public int barHeight;

    public Context context;

    public int leftColor = 0xFFF6B32D;
    public int middleColor = 0xFF477ED8;
    public int rightColor = 0xFF38B7AD;

    public PercentThreeColorLayout(Context context) {
        super(context);
        init();
    }

    public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 4 dp at density
     * 2.75 is 11.5, which truncates to 11. Returns 0 while context is unset, which is why init
     * stores the context first.
     */
    public final int dpToPx(float fDpValue) {
        if (this.context == null) return 0;
        final float fScale = context.getResources().getDisplayMetrics().density;
        return (int) (fDpValue * fScale + 0.5f);
    }

    public final void init() {
        this.context = getContext();

        bgPaint = new Paint();
        bgPaint.setColor(0xFFE7F0FC);
        bgPaint.setAntiAlias(true);

        leftPaint = new Paint();
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setAntiAlias(true);

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);

        leftPath = new Path();
        rightPath = new Path();

        separatorWidth = dpToPx(1);
        barHeight = dpToPx(4);
    }

    /**
     * Only stores the values and does not request a redraw, so the new shares appear on the next
     * draw pass.
     */
    public void setValues(String v1, String v2, String v3) {
        firstValue = v1;
        secondValue = v2;
        thirdValue = v3;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;
        drawBar(canvas);
    }

    /**
     * Caches the width and padding used by the segment methods; drawBar reads the start and top
     * padding directly instead.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutWidth = getWidth();
        paddingStart = getPaddingStart();
        paddingTop = getPaddingTop();
        paddingEnd = getPaddingEnd();
    }

    /**
     * A zero share draws nothing. The segment ends at start padding plus content width × share.
     */
    public final void drawLeftSegment(Canvas canvas, float leftPercentage) {
        if (leftPercentage == 0) return;
        float leftEndCoordinate = paddingStart + (layoutWidth - paddingStart - paddingEnd) * leftPercentage;

        leftPath.reset();
        leftPath.moveTo(paddingStart, paddingTop);
        leftPath.lineTo(leftEndCoordinate, paddingTop);
        leftPath.lineTo(leftEndCoordinate, paddingTop + barHeight);
        leftPath.lineTo(paddingStart, paddingTop + barHeight);
        leftPath.close();

        // The start and end colors are the same, so the gradient paints solid leftColor.
        leftPaint.setShader(createGradient(paddingStart, paddingTop, (int) leftEndCoordinate, paddingTop + barHeight, leftColor, leftColor));
        canvas.drawPath(leftPath, leftPaint);
    }

    /**
     * Fills from the end of the left segment all the way to the padded right edge, and
     * drawRightSegment later covers the right part. For example, values 1, 2 and 1 on a 200 px bar
     * with no padding give left 0 to 50, this path 50 to 200 and the right segment 150 to 200,
     * which leaves the middle color on 50 to 150. midPercentage is used only for the zero check.
     */
    public final void drawMiddleSegment(Canvas canvas, float leftPercentage, float midPercentage) {
        if (midPercentage == 0) return;
        float endCoordinate = paddingStart + (layoutWidth - paddingStart - paddingEnd) * (leftPercentage);

        // Shares rightPath and rightPaint with drawRightSegment; each method resets the path and
        // replaces the shader before it draws.
        rightPath.reset();
        rightPath.moveTo(endCoordinate, paddingTop + barHeight);
        rightPath.lineTo(endCoordinate, paddingTop);
        rightPath.lineTo(layoutWidth - paddingEnd, paddingTop);
        rightPath.lineTo(layoutWidth - paddingEnd, paddingTop + barHeight);
        rightPath.close();

        rightPaint.setShader(createGradient((int) endCoordinate, paddingTop, layoutWidth - paddingEnd, paddingTop + barHeight, middleColor, middleColor));
        canvas.drawPath(rightPath, rightPaint);
    }

    /**
     * The start is measured back from the padded right edge. For example, width 200 with no padding
     * and share 0.25 gives 150 to 200.
     */
    public final void drawRightSegment(Canvas canvas, float rightPercentage) {
        if (rightPercentage == 0) return;
        float endCoordinate = layoutWidth - paddingEnd - (layoutWidth - paddingStart - paddingEnd) * (rightPercentage);

        rightPath.reset();
        rightPath.moveTo(endCoordinate, paddingTop + barHeight);
        rightPath.lineTo(endCoordinate, paddingTop);
        rightPath.lineTo(layoutWidth - paddingEnd, paddingTop);
        rightPath.lineTo(layoutWidth - paddingEnd, paddingTop + barHeight);
        rightPath.close();

        rightPaint.setShader(createGradient((int) endCoordinate, paddingTop, layoutWidth - paddingEnd, paddingTop + barHeight, rightColor, rightColor));
        canvas.drawPath(rightPath, rightPaint);
    }

    /**
     * Paints the track first and returns early when all three values parse to zero, so an empty
     * bar shows only the track.
     */
    public final void drawBar(Canvas canvas) {
        float y = getPaddingTop();
        Rect bgRect = new Rect(getPaddingStart(), (int) y, layoutWidth - paddingEnd, (int) y + barHeight);
        // Sets the track color on every draw, replacing the color given in init.
        bgPaint.setColor(0xFFF6F7F9);
        canvas.drawRect(bgRect, bgPaint);

        float firstValueFloat = NumberUtils.toFloat(firstValue);
        float secondValueFloat = NumberUtils.toFloat(secondValue);
        float thirdValueFloat = NumberUtils.toFloat(thirdValue);

        if (firstValueFloat == 0 && secondValueFloat == 0 && thirdValueFloat == 0) return;

        // Each share is its value divided by the total; 1, 2 and 1 give 0.25, 0.5 and 0.25.
        float total = firstValueFloat + secondValueFloat + thirdValueFloat;

        float leftPercentage = (firstValueFloat / total);
        float midPercentage = (secondValueFloat / total);
        float rightPercentage = (thirdValueFloat / total);

        // The right segment must be drawn after the middle one so that it covers the middle
        // segment's tail.
        drawLeftSegment(canvas, leftPercentage);
        drawMiddleSegment(canvas, leftPercentage, midPercentage);
        drawRightSegment(canvas, rightPercentage);
    }

    /**
     * The gradient runs diagonally from (x, y) to (w, h); callers pass end coordinates here, not
     * sizes.
     */
    public final LinearGradient createGradient(int x, int y, int w, int h, int startColor, int endColor) {
        return new LinearGradient(x, y, w, h, startColor, endColor, Shader.TileMode.CLAMP);
    }
}
