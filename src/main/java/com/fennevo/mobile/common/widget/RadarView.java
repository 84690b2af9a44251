/*
 * Draws a radar chart. onSizeChanged fixes the centre and the outer radius. onDraw paints, in
 * order, the concentric polygon grid, the spokes from the centre, and the filled data polygon with
 * a dot on each vertex, so later layers sit on top. Every vertex uses the same polar rule, x =
 * centre + sin(angle * i) * r and y = centre - cos(angle * i) * r, which puts axis 0 straight up
 * and steps clockwise. The axis count, ring count and data array are set through setters that
 * trigger a redraw.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DensityUtils;

public class RadarView extends View {
    public int axisCount = 5;// 轴的个数
    public int layerCount = 6;// 背景网络的层数

    public Paint gridStrokePaint;
    public Paint gridFillPaint;
    public Paint axisPaint;
    public Paint labelPaint;
    public Paint basePaint;
    public Paint regionFillPaint;
    public Paint pointPaint;
    public Paint regionStrokePaint;

    public float radius;// 网格最大半径
    public int centerX;
    public int centerY;
    public Double[] regionValues;
    /**
     * Derived from axisCount when the object is built, so change the count through setCount to
     * keep both in step. With 5 axes this is 2π/5 ≈ 1.2566 rad, or 72 degrees.
     */
    public float angle = (float) (Math.PI * 2 / axisCount);// 角度

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 蜘蛛网画笔
        gridStrokePaint = new Paint();
        gridStrokePaint.setColor(Color.parseColor("#1ea9a7bc"));// int color 十六进制  0xAARRGGBB  AA透明度 FF（255）
        gridStrokePaint.setAntiAlias(true);
        gridStrokePaint.setStyle(Paint.Style.STROKE);
        gridStrokePaint.setStrokeWidth(2);

        gridFillPaint = new Paint();
        gridFillPaint.setColor(Color.parseColor("#0fa9a7bc"));
        gridFillPaint.setAntiAlias(true);
        gridFillPaint.setStyle(Paint.Style.FILL);

        // 轴的画笔
        axisPaint = new Paint();
        axisPaint.setColor(Color.parseColor("#1ea9a7bc"));
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);

        // 描述信息画笔
        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#222222"));
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(DensityUtils.spToPx(context, 12));

        // 覆盖区域画笔
        basePaint = new Paint();
        basePaint.setAntiAlias(true);

        regionFillPaint = new Paint();
        regionFillPaint.setColor(Color.parseColor("#b5dafb"));
        regionFillPaint.setStyle(Paint.Style.FILL);
        regionFillPaint.setAlpha(148);//设置alpha实现渐变度  范围:0~255
        regionFillPaint.setAntiAlias(true);

        // 点画笔
        pointPaint = new Paint();
        pointPaint.setColor(ColorUtils3.getColor(getContext(), ColorIds.radar_point));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);

        regionStrokePaint = new Paint();
        regionStrokePaint.setColor(ColorUtils3.getColor(getContext(), ColorIds.radar_point));
        regionStrokePaint.setStyle(Paint.Style.STROKE);
        regionStrokePaint.setAntiAlias(true);
        regionStrokePaint.setStrokeWidth(4);
    }

    public final void drawAxes(Canvas canvas) {
        for (int i = 0; i < axisCount; i++) {
            // With 72-degree spacing, axis 1 lands at centre + (0.951r, -0.309r), up and to the
            // right.
            float x = (float) (centerX + Math.sin(angle * i) * radius);
            float y = (float) (centerY - Math.cos(angle * i) * radius);
            canvas.drawLine(centerX, centerY, x, y, axisPaint);
        }
    }

    public final void drawGrid(Canvas canvas) {
        // The path is reset for each ring, so the fill on the last layer covers only
        // the outermost polygon.
        Path path = new Path();
        // Rings are evenly spaced: a radius of 270 with 6 layers gives ring radii 45, 90, and so
        // on up to 270.
        float r = radius / layerCount;
        for (int i = 1; i <= layerCount; i++) {
            float curR = r * i;
            path.reset();
            int sideCount = axisCount;
            for (int j = 0; j < sideCount; j++) {
                if (j == 0) {
                    // The j == 0 vertex is the polar rule at angle 0, where sin is 0 and cos is 1,
                    // written out directly.
                    path.moveTo(centerX, centerY - curR);
                } else {
                    float x = (float) (centerX + Math.sin(angle * j) * curR);
                    float y = (float) (centerY - Math.cos(angle * j) * curR);
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, gridStrokePaint);
            if (i == layerCount) {
                canvas.drawPath(path, gridFillPaint);
            }
        }
    }

    /**
     * Each value is a fraction of the outer radius: 1.0 reaches the outer ring and 0.5 sits
     * halfway. The array must hold at least axisCount non-null entries, otherwise indexing or
     * unboxing throws; extra entries are ignored.
     */
    public final void drawRegion(Canvas canvas) {
        if (regionValues == null || regionValues.length == 0)
            return;
        Path path = new Path();
        for (int i = 0; i < axisCount; i++) {
            float x = (float) (centerX + Math.sin(angle * i) * (radius * regionValues[i]));
            float y = (float) (centerY - Math.cos(angle * i) * (radius * regionValues[i]));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, regionFillPaint);
        canvas.drawPath(path, regionStrokePaint);
        // Dots are drawn after the fill and outline so they stay on top of the polygon edge; 12 is
        // their radius in pixels.
        for (int i = 0; i < axisCount; i++) {
            float x = (float) (centerX + Math.sin(angle * i) * (radius * regionValues[i]));
            float y = (float) (centerY - Math.cos(angle * i) * (radius * regionValues[i]));
            canvas.drawCircle(x, y, 12, pointPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawAxes(canvas);
        drawRegion(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Halving is integer division before the 0.9 scale: a 600 x 500 view gives 250 * 0.9 = 225
        // and a centre of (300, 250).
        radius = Math.min(h, w) / 2 * 0.9f;
        centerX = w / 2;
        centerY = h / 2;
    }

    /**
     * Recomputes the spacing angle so the axes split the full circle evenly; grid, spokes and
     * region all follow the new count on the next draw.
     */
    public void setCount(int count) {
        this.axisCount = count;
        angle = (float) (Math.PI * 2 / count);
        invalidate();
    }

    public void setLayerCount(int layer) {
        this.layerCount = layer;
        invalidate();
    }

    public void setRegionData(Double[] data) {
        this.regionValues = data;
        invalidate();
    }
}
