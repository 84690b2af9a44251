package com.app.mobile1;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Viewport;

/**
 * A chart's touch state: its gesture detectors, which gestures are on, the zoom handler and the
 * chart's computator, whose viewport the gestures move.
 */
public class ChartGestureHandler {
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public ZoomHandler zoomer;
    public ChartComputator viewport;
    public boolean zoomEnabled = true;
    public boolean touchEnabled = true;
    public boolean selectionEnabled = true;

    public ChartGestureHandler(Context context, ChartData chart) {
        this.viewport = chart.getChartComputator();
        this.zoomer = new ZoomHandler(context, ScrollDirection.HORIZONTAL_AND_VERTICAL);
    }

    /**
     * Scrolling moves the current viewport by the distance, turned from pixels into data units.
     */
    public class BaseGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Viewport current = viewport.getCurrentViewport();
            Rect content = viewport.getContentRectMinusAllMargins();
            float dataX = distanceX * current.width() / content.width();
            float dataY = -distanceY * current.height() / content.height();
            viewport.setViewportTopLeft(current.left + dataX, current.top + dataY);
            return true;
        }
    }
}
