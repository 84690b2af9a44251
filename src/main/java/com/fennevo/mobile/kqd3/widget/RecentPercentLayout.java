/*
 * Draws a thin horizontal strip with two gradient bars that grow outward from its horizontal
 * centre, one toward the left and one toward the right. The two values arrive as strings and are
 * parsed with NumberUtils.toFloat at draw time. When showValue is set, they are rescaled to their
 * shares of the pair. init creates the paints, paths and dp sizes once, and onLayout caches the
 * padding and content width that every draw reads. The setters only store fields; nothing here
 * requests a redraw.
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
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.AppConfig;
import com.app.mobile1.NumberUtils;

public class RecentPercentLayout extends View {

    /**
     * Parsed as a float and multiplied by half the content width, so a value of 1 fills the whole
     * left half; zero or below draws no left bar.
     */
    public String leftValue;   // PERCENT
    public String rightValue;  // PERCENT
    public boolean showValue;  // 是否按两侧之和换算比例

    public Context context;

    public Paint leftPaint;    // 左边的进度条Paint
    public Paint rightPaint;   // 右边的进度条Paint
    public Paint backgroundPaint;

    public Path leftPath;
    public Path rightPath;

    /**
     * The left gradient runs from the bar's outer tip to the centre, so the start colour sits at
     * the outer end and the end colour at the centre.
     */
    public int leftStartColor = 0xff6cabff;
    public int leftEndColor = 0xff387fd2;

    /**
     * For the right bar the order is reversed: the start colour sits at the centre and the end
     * colour at the outer tip.
     */
    public int rightStartColor = 0xfff64d4d;
    public int rightEndColor = 0xfffb8484;

    /**
     * Width between start and end padding, set in onLayout; a bar with percent 1 spans exactly
     * half of it.
     */
    public int contentWidth;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    /**
     * Horizontal inset of a bar's bottom outer corner, which slants the tip; set from 3dp in init,
     * while barHeight comes from 4dp.
     */
    public int slantOffset;
    public int barHeight;

    public RecentPercentLayout(Context context) {
        super(context);
        init();
    }

    public RecentPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecentPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts dp to whole pixels, adding 0.5 before truncating to round to nearest: at density 2,
     * 3dp gives 6.5 and then 6. Returns 0 while context is unset, which is why init assigns
     * context before calling it.
     */
    public final int dp2px(float dp) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Builds a quadrilateral leftward from the centre: the top edge runs the full length and the
     * bottom edge stops slantOffset short of the tip. With paddingLeft 10, contentWidth 200 and
     * percent 0.5, startX is 110, endXOfTop is 60 and the bottom outer corner sits at 60 +
     * slantOffset.
     */
    public final void drawLeftBar(Canvas canvas, float percent) {
        if (percent <= 0) {
            return;
        }
        // 先确定柱子的起始点（X坐标）
        int halfWidth = contentWidth / 2;
        float startX = paddingLeft + halfWidth;
        // 百分比换算成像素
        float pixWidth = halfWidth * percent;
        float endXOfTop = startX - pixWidth;
        leftPath.reset();
        // 绘制柱子
        leftPath.moveTo(startX, paddingTop);
        leftPath.lineTo(endXOfTop, paddingTop);
        leftPath.lineTo(endXOfTop + slantOffset, paddingTop + barHeight);
        leftPath.lineTo(startX, paddingTop + barHeight);
        leftPath.close();
        // 绘制一个渐变
        leftPaint.setShader(createGradient((int) endXOfTop, paddingTop, (int) startX, paddingTop + barHeight, leftStartColor, leftEndColor));
        canvas.drawPath(leftPath, leftPaint);
    }

    /**
     * Mirror of drawLeftBar: the bar grows rightward from the centre and its bottom edge ends
     * slantOffset before the top edge's tip.
     */
    public final void drawRightBar(Canvas canvas, float percent) {
        if (percent <= 0) {
            return;
        }
        int halfWidth = contentWidth / 2;
        // 百分比换算成像素
        float pixWidth = halfWidth * percent;

        float startX = paddingLeft + halfWidth;
        float endXOfTop = pixWidth + startX;

        rightPath.reset();
        rightPath.moveTo(startX, paddingTop);
        rightPath.lineTo(endXOfTop, paddingTop);
        rightPath.lineTo(endXOfTop - slantOffset, paddingTop + barHeight);
        rightPath.lineTo(startX, paddingTop + barHeight);
        rightPath.close();
        rightPaint.setShader(createGradient((int) startX, paddingTop, (int) endXOfTop, paddingTop + barHeight, rightStartColor, rightEndColor));
        canvas.drawPath(rightPath, rightPaint);
    }

    public final void drawBars(Canvas canvas) {
        int bgTop = getPaddingTop();
        // The strip shares its top edge and barHeight with the bars, so the bars cover it exactly
        // where they reach.
        Rect rect = new Rect(paddingLeft, bgTop, paddingLeft + contentWidth, bgTop + barHeight);
        backgroundPaint.setColor(0xffe7f0fc);
        // The colour is chosen again on each draw, so a night-mode change shows on the next redraw
        // and not only at construction.
        if (AppConfig.getInstance().isNightMode()) {
            backgroundPaint.setColor(0xff0d0e12);
        }
        canvas.drawRect(rect, backgroundPaint);

        float leftPercent = NumberUtils.toFloat(leftValue);
        float rightPercent = NumberUtils.toFloat(rightValue);
        // Example: "30" and "10" sum to 40 and become 0.75 and 0.25, so together the two bars
        // cover half the strip.
        if (showValue) {
            float f = leftPercent + rightPercent;
            // A zero sum is handled separately because 0/0 in float yields NaN, which would pass
            // the percent <= 0 checks and reach the paths.
            if (f == 0) {
                leftPercent = 0;
                rightPercent = 0;
            } else {
                leftPercent = leftPercent / f;
                rightPercent = rightPercent / f;
            }
        }
        // 根据leftValue 画出左边的进度条
        drawLeftBar(canvas, leftPercent);
        // 根据rightValue 画出右边的进度条
        drawRightBar(canvas, rightPercent);

    }

    /**
     * CLAMP holds the end colours outside the given endpoints.
     */
    public final LinearGradient createGradient(
            int startX, int startY, int endX, int endY, int startColor, int endColor) {
        return new LinearGradient(startX, startY, endX, endY, startColor, endColor, Shader.TileMode.CLAMP);
    }

    /**
     * Runs from every constructor. The background colour picked here is set again on each draw by
     * drawBars.
     */
    public final void init() {
        context = getContext();

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xffe7f0fc);
        if (AppConfig.getInstance().isNightMode()) {
            backgroundPaint.setColor(0xff0d0e12);
        }
        backgroundPaint.setAntiAlias(true);

        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);

        leftPath = new Path();
        rightPath = new Path();

        slantOffset = dp2px(3);
        barHeight = dp2px(4);
    }

    /**
     * Takes effect on the next draw, since the shaders are rebuilt there from these fields.
     */
    public void setGradientColors(int leftStartColor, int leftEndColor, int rightStartColor, int rightEndColor) {
        this.leftStartColor = leftStartColor;
        this.leftEndColor = leftEndColor;
        this.rightStartColor = rightStartColor;
        this.rightEndColor = rightEndColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        drawBars(canvas);
    }

    /**
     * Caches padding and content width for the draw methods, using start and end padding for the
     * two horizontal sides.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int viewWidth = getWidth();

        paddingLeft = getPaddingStart();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingEnd();

        contentWidth = viewWidth - paddingLeft - paddingRight;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }
}
