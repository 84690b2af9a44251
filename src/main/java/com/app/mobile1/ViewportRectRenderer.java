/*
 * Outlines the visible part of a line chart. After the base drawing, it turns the visible
 * viewport's four edges into pixel positions and draws the same rectangle twice with one paint:
 * once as a light fill and once as an opaque outline.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import lecho.lib.hellocharts.model.Viewport;

/**
 * 视图矩形渲染器，渲染一个矩形，表示当前视图数据的显示范围
 */
public class ViewportRectRenderer extends FooterRenderer {
    /**
     * onDraw changes this paint's alpha and style on every draw, so any alpha in a color passed to
     * setPaintColor is replaced.
     */
    public Paint rectPaint;
    public int getPaintColor() {
        return rectPaint.getColor();
    }
    public void setPaintColor(int paintColor) {
        rectPaint.setColor(paintColor);
    }

    public ViewportRectRenderer(Context context, ChartData axisData, LineChartDataProvider chart) {
        super(context, axisData, chart);
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(Color.LTGRAY);
        // A 2 dp stroke, used only by the outline pass.
        rectPaint.setStrokeWidth(lecho.lib.hellocharts.util.ChartUtils.dp2px(density, 2));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Viewport v = computator.getVisibleViewport();
        float left = computator.computeRawX(v.left);
        float top = computator.computeRawY(v.top);
        float right = computator.computeRawX(v.right);
        float bottom = computator.computeRawY(v.bottom);

        // Alpha 64 of 255 gives a fill at about one quarter opacity.
        rectPaint.setAlpha(64);
        rectPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, rectPaint);

        rectPaint.setStyle(Paint.Style.STROKE);
        // The alpha goes back to 255, so after a draw getPaintColor returns the opaque color.
        rectPaint.setAlpha(255);
        canvas.drawRect(left, top, right, bottom, rectPaint);
    }
}
