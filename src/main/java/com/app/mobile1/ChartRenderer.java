package com.app.mobile1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;

/**
 * Draws the provider's column data: column i is centred on x = i and takes the data's scale of the
 * unit width, shared equally by its values, each a bar from the data's offset to the value.
 */
public class ChartRenderer extends AbstractChartRenderer {
    public final ChartDataProvider dataProvider;
    public final Paint columnPaint = new Paint();
    public final RectF columnRect = new RectF();

    public ChartRenderer(Context context, ChartData chart, ChartDataProvider dataProvider) {
        super(context, chart);
        this.dataProvider = dataProvider;
        columnPaint.setAntiAlias(true);
        columnPaint.setStyle(Paint.Style.FILL);
        columnPaint.setColor(ChartUtils.DEFAULT_COLOR);
    }

    /**
     * Puts the pixel bounds of value j of column i into columnRect.
     */
    public void computeColumnRect(LoadingIndicator data, int i, int j, int count, float value) {
        float width = data.getScale() / count;
        float left = i - data.getScale() / 2 + j * width;
        float base = data.getOffset();
        columnRect.set(computator.computeRawX(left), computator.computeRawY(Math.max(value, base)),
                computator.computeRawX(left + width), computator.computeRawY(Math.min(value, base)));
    }

    public void onDraw(Canvas canvas) {
        LoadingIndicator data = dataProvider.getColumnChartData();
        List<ItemGroup> columns = data.getSpriteGroups();
        for (int i = 0; i < columns.size(); i++) {
            List<CharMatchTarget> values = columns.get(i).getItems();
            for (int j = 0; j < values.size(); j++) {
                computeColumnRect(data, i, j, values.size(), values.get(j).getStart());
                canvas.drawRect(columnRect, columnPaint);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * Labels the values of the columns that show labels, above each bar.
     */
    @Override
    public void drawLabels(Canvas canvas) {
        LoadingIndicator data = dataProvider.getColumnChartData();
        List<ItemGroup> columns = data.getSpriteGroups();
        for (int i = 0; i < columns.size(); i++) {
            ItemGroup column = columns.get(i);
            if (!column.isStarted()) {
                continue;
            }
            List<CharMatchTarget> values = column.getItems();
            for (int j = 0; j < values.size(); j++) {
                computeColumnRect(data, i, j, values.size(), values.get(j).getStart());
                int numChars = column.getPolicy().match(charBuffer, values.get(j));
                float textWidth = labelPaint.measureText(charBuffer, charBuffer.length - numChars, numChars);
                float textHeight = Math.abs(fontMetrics.ascent);
                float left = columnRect.centerX() - textWidth / 2 - labelPadding;
                float bottom = columnRect.top - labelMargin;
                contentRect.set(left, bottom - textHeight - labelPadding * 2, left + textWidth + labelPadding * 2, bottom);
                drawLabel(canvas, charBuffer, charBuffer.length - numChars, numChars, columnPaint.getColor());
            }
        }
    }

    /**
     * Selects the bar under the point, if any.
     */
    @Override
    public boolean hitTest(float x, float y) {
        selectionState.reset();
        LoadingIndicator data = dataProvider.getColumnChartData();
        List<ItemGroup> columns = data.getSpriteGroups();
        for (int i = 0; i < columns.size(); i++) {
            List<CharMatchTarget> values = columns.get(i).getItems();
            for (int j = 0; j < values.size(); j++) {
                computeColumnRect(data, i, j, values.size(), values.get(j).getStart());
                if (columnRect.contains(x, y)) {
                    selectionState.set(i, j, SelectedValue.SelectionType.COLUMN);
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
     * The maximum viewport becomes the columns' extent, the offset included, and the current
     * viewport follows it.
     */
    @Override
    public void stopAnimation() {
        LoadingIndicator data = dataProvider.getColumnChartData();
        List<ItemGroup> columns = data.getSpriteGroups();
        Viewport viewport = new Viewport(-0.5f, data.getOffset(), columns.size() - 0.5f, data.getOffset());
        for (ItemGroup column : columns) {
            for (CharMatchTarget value : column.getItems()) {
                viewport.top = Math.max(viewport.top, value.getStart());
                viewport.bottom = Math.min(viewport.bottom, value.getStart());
            }
        }
        computator.setMaxViewport(viewport);
        computator.setCurrentViewport(computator.getMaximumViewport());
    }
}
