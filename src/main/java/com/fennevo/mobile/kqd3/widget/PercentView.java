/*
 * Draws one half of a split comparison bar: a rectangle in the background color over the whole
 * view, then a gradient-filled shape covering a share of the width. side 1 anchors the fill to the
 * right edge and side 2 to the left edge, and each shape has one slanted end offset horizontally
 * by slantWidth. configure and setPercent update this state and invalidate, and every draw
 * rebuilds the paths from the current size.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.DimenRes3;

public class PercentView extends View {
    public Paint bgPaint;
    public Paint fillPaint;
    public int side;
    public int slantWidth;
    public int gradientStartColor;
    public int gradientEndColor;
    public int bgColor;
    /**
     * Share of the width to fill, where 1 means the full width; it stays 0.8 until setPercent is
     * called.
     */
    public float percent;

    public PercentView(Context context) {
        super(context);
        this.bgPaint = new Paint();
        this.fillPaint = new Paint();
        this.side = 1;
        this.percent = 0.8f;
        this.bgColor = 0xFFFF0000;
        init();
    }

    public PercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.bgPaint = new Paint();
        this.fillPaint = new Paint();
        this.side = 1;
        this.percent = 0.8f;
        this.bgColor = 0xFFFF0000;
        init();
    }

    public PercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bgPaint = new Paint();
        this.fillPaint = new Paint();
        this.side = 1;
        this.percent = 0.8f;
        this.bgColor = 0xFFFF0000;
        init();
    }

    /**
     * Replaces the red background set by the constructors with a light color, and reads a default
     * slant from a dimension resource that configure later overrides.
     */
    public final void init() {
        bgColor = Color.parseColor("#E7F0FC");
        gradientStartColor = Color.parseColor("#387FD2");
        gradientEndColor = Color.parseColor("#6CABFF");
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        slantWidth = (int) getResources().getDimension(DimenRes3.dp_3);
    }

    /**
     * Values are stored crosswise: the fourth argument goes into gradientStartColor and the fifth
     * into gradientEndColor.
     */
    public void configure(int side, int slantWidth, int bgColor, int gradientEndColor, int gradientStartColor) {
        this.side = side;
        this.slantWidth = slantWidth;
        this.bgColor = bgColor;
        this.gradientStartColor = gradientEndColor;
        this.gradientEndColor = gradientStartColor;
        invalidate();
    }

    /**
     * Covers the whole view; the fill path is drawn on top of it.
     */
    private Path getBgPath() {
        Path p = new Path();
        int width = this.getWidth();
        int height = this.getHeight();
        p.moveTo(0, 0);
        p.lineTo(width, 0);
        p.lineTo(width, height);
        p.lineTo(0, height);
        return p;
    }

    /**
     * Spans the whole view diagonally and begins with gradientEndColor, the reverse of the color
     * order used for side 2.
     */
    private LinearGradient getLeftLinearGradient() {
        int width = this.getWidth();
        int height = this.getHeight();
        return new LinearGradient(0, 0, width, height, gradientEndColor, gradientStartColor, Shader.TileMode.CLAMP);
    }

    /**
     * Used for side 1: the top edge runs from width × (1 − percent) to the right edge, and the
     * bottom corner sits slantWidth further right. For example, width 100, percent 0.3 and slant 3
     * give a top edge from 70 to 100 and a bottom edge from 73 to 100.
     */
    private Path getLeftPath() {
        Path p = new Path();
        int width = this.getWidth();
        int height = this.getHeight();
        int start = (int) (width * (1 - percent));
        p.moveTo(start, 0);
        p.lineTo(width, 0);
        p.lineTo(width, height);
        p.lineTo(start + slantWidth, height);
        p.close();
        return p;
    }

    /**
     * Runs from the top-left corner to the bottom of the slanted end, so the gradient finishes
     * where the side 2 fill stops along its bottom edge.
     */
    private LinearGradient getRightLinearGradient() {
        int width = this.getWidth();
        int height = this.getHeight();
        int end = (int) (width * percent);
        return new LinearGradient(0, 0, end - slantWidth, height,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
    }

    /**
     * Used for side 2: the top edge runs from 0 to width × percent and the bottom edge stops
     * slantWidth short. For example, width 100, percent 0.3 and slant 3 give 0 to 30 on top and 0
     * to 27 on the bottom.
     */
    private Path getRightPath() {
        Path p = new Path();
        int width = this.getWidth();
        int height = this.getHeight();
        int end = (int) (width * percent);
        p.moveTo(0, 0);
        p.lineTo(end, 0);
        p.lineTo(end - slantWidth, height);
        p.lineTo(0, height);
        p.close();
        return p;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path p = getBgPath();
        bgPaint.setColor(bgColor);
        canvas.drawPath(p, bgPaint);
        // Any side value other than 1 or 2 draws only the background.
        if (side == 1) {
            p = getLeftPath();
            fillPaint.setShader(getLeftLinearGradient());
        } else if (side == 2) {
            p = getRightPath();
            fillPaint.setShader(getRightLinearGradient());
        } else {
            p = null;
        }
        if (p != null) {
            canvas.drawPath(p, fillPaint);
        }
    }

    /**
     * Stores the share as given, with no clamping, and then requests a redraw.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

}
