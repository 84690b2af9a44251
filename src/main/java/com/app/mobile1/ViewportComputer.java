/*
 * Maps chart values to pixels against the maximum viewport instead of the current one. The full
 * data range therefore always spans the content area, whatever the zoom or scroll. For example,
 * with maxViewport left 0 and width 10 and a content area at left 20 with width 200, x = 5 maps to
 * 120. Constraining still updates currentViewport and reports it to the listener.
 */
package com.app.mobile1;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Viewport;

public class ViewportComputer extends ChartComputator {
    @Override
    public float computeRawX(float xPoint) {
        return contentRectMinusAllMargins.left + (xPoint - maxViewport.left) * (contentRectMinusAllMargins.width() / maxViewport.width());
    }

    @Override
    public float computeRawY(float yPoint) {
        // Y is subtracted from the bottom edge because screen coordinates grow downward.
        return contentRectMinusAllMargins.bottom - (yPoint - maxViewport.bottom) * (contentRectMinusAllMargins.height() / maxViewport.height());
    }

    @Override
    public void constrainViewport(float left, float top, float right, float bottom) {
        super.constrainViewport(left, top, right, bottom);
        viewportChangeListener.onViewportChanged(currentViewport);
    }

    @Override
    public Viewport getVisibleViewport() {
        return maxViewport;
    }
}
