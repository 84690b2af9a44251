package com.app.mobile1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;

/**
 * Draws the provider's line data: each path as a line through its points, in the path's color
 * and width, with a circle on each point where the path draws circles.
 */
public class FooterRenderer extends AbstractChartRenderer {
    public final LineChartDataProvider dataProvider;
    public final Paint linePaint = new Paint();
    public final Paint pointPaint = new Paint();
    public final Path path = new Path();
    public final ValueFormatterHelper formatter = new ValueFormatterHelper();

    public FooterRenderer(Context context, ChartData chart, LineChartDataProvider dataProvider) {
        super(context, chart);
        this.dataProvider = dataProvider;
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        formatter.initDecimalSeparator();
    }

    public void onDraw(Canvas canvas) {
        for (ShapePath line : dataProvider.getLineChartData().getPaths()) {
            List<ResponseInfo> points = line.getDataSets();
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                float x = computator.computeRawX(points.get(i).x);
                float y = computator.computeRawY(points.get(i).y);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(ChartUtils.dp2px(density, line.getLineWidth()));
            canvas.drawPath(path, linePaint);
            if (line.isDrawCircles()) {
                pointPaint.setColor(line.getColor());
                float radius = ChartUtils.dp2px(density, line.getCircleRadius());
                for (ResponseInfo point : points) {
                    canvas.drawCircle(computator.computeRawX(point.x), computator.computeRawY(point.y), radius, pointPaint);
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * Writes each point's value above it, on the paths that draw labels.
     */
    @Override
    public void drawLabels(Canvas canvas) {
        for (ShapePath line : dataProvider.getLineChartData().getPaths()) {
            if (!line.isDrawLabels()) {
                continue;
            }
            float offset = ChartUtils.dp2px(density, line.getCircleRadius()) + labelMargin;
            for (ResponseInfo point : line.getDataSets()) {
                int numChars = formatter.formatLabel(charBuffer, point.y, null);
                float textWidth = labelPaint.measureText(charBuffer, charBuffer.length - numChars, numChars);
                float textHeight = Math.abs(fontMetrics.ascent);
                float left = computator.computeRawX(point.x) - textWidth / 2 - labelPadding;
                float bottom = computator.computeRawY(point.y) - offset;
                contentRect.set(left, bottom - textHeight - labelPadding * 2, left + textWidth + labelPadding * 2, bottom);
                drawLabel(canvas, charBuffer, charBuffer.length - numChars, numChars, line.getColor());
            }
        }
    }

    /**
     * Selects the first point whose circle, widened by the label margin, holds the touch.
     */
    @Override
    public boolean hitTest(float x, float y) {
        selectionState.reset();
        List<ShapePath> lines = dataProvider.getLineChartData().getPaths();
        for (int i = 0; i < lines.size() && !selectionState.isValid(); i++) {
            List<ResponseInfo> points = lines.get(i).getDataSets();
            float radius = ChartUtils.dp2px(density, lines.get(i).getCircleRadius()) + labelMargin;
            for (int j = 0; j < points.size(); j++) {
                float dx = computator.computeRawX(points.get(j).x) - x;
                float dy = computator.computeRawY(points.get(j).y) - y;
                if (dx * dx + dy * dy <= radius * radius) {
                    selectionState.set(i, j, SelectedValue.SelectionType.LINE);
                    break;
                }
            }
        }
        return isScrollEnabled();
    }

    /**
     * Nothing here depends on the chart's size.
     */
    @Override
    public void startScroll() {
    }

    /**
     * The maximum viewport becomes the bounds of all points, and the current viewport follows it.
     */
    @Override
    public void stopAnimation() {
        Viewport viewport = new Viewport(Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE);
        for (ShapePath line : dataProvider.getLineChartData().getPaths()) {
            for (ResponseInfo point : line.getDataSets()) {
                viewport.left = Math.min(viewport.left, point.x);
                viewport.right = Math.max(viewport.right, point.x);
                viewport.bottom = Math.min(viewport.bottom, point.y);
                viewport.top = Math.max(viewport.top, point.y);
            }
        }
        computator.setMaxViewport(viewport);
        computator.setCurrentViewport(computator.getMaximumViewport());
    }
}
