package com.app.mobile1;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a chart through several renderers in the order they were added; the last one hit owns
 * the selection.
 */
public class BaseRenderer2 extends AbstractChartRenderer {
    public final List<ChartView> renderers = new ArrayList<>();

    public BaseRenderer2(Context context, ChartData chart) {
        super(context, chart);
    }

    @Override
    public void startScroll() {
        for (ChartView renderer : renderers) {
            renderer.startScroll();
        }
    }

    @Override
    public void stopAnimation() {
        for (ChartView renderer : renderers) {
            renderer.stopAnimation();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (ChartView renderer : renderers) {
            renderer.draw(canvas);
        }
    }

    @Override
    public void drawLabels(Canvas canvas) {
        for (ChartView renderer : renderers) {
            renderer.drawLabels(canvas);
        }
    }

    @Override
    public boolean hitTest(float x, float y) {
        selectionState.reset();
        boolean hit = false;
        for (int i = renderers.size() - 1; i >= 0; i--) {
            ChartView renderer = renderers.get(i);
            if (!hit && renderer.hitTest(x, y)) {
                selectionState.copyFrom(renderer.getChartData());
                hit = true;
            } else {
                renderer.stopZoom();
            }
        }
        return isScrollEnabled();
    }
}
