/*
 * Declares what a chart view exposes: reading and setting the current and maximum viewports,
 * drawing the chart and its labels onto a Canvas, hit testing at x/y, and stopping scroll, fling,
 * zoom and animation.
 */
package com.app.mobile1;

import android.graphics.Canvas;

import lecho.lib.hellocharts.model.Viewport;

public interface ChartView {
    void startScroll();

    boolean isScrollEnabled();

    Viewport getCurrentViewport();

    void setCurrentViewport(Viewport newViewport);

    void draw(Canvas canvas);

    void cancelFling();

    void stopAnimation();

    void stopZoom();

    Viewport getMaximumViewport();

    void drawLabels(Canvas canvas);

    SelectedValue getChartData();

    boolean hitTest(float x, float y);

    void setMaximumViewport(Viewport maxViewport);

    void resetViewport();

    void setInteractive(boolean isInteractive);
}
