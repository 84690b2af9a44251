package com.app.mobile1;

import lecho.lib.hellocharts.model.Viewport;

public class ViewportComputer extends ChartViewport {
    @Override
    public float dataXToPixel(float xPoint) {
        // Linear map from the data range of maxViewport into contentRect, starting at its left
        // edge.
        return contentRect.left + (xPoint - maxViewport.a) * (contentRect.width() / maxViewport.w());
    }

    @Override
    public float dataYToPixel(float yPoint) {
        // Measured upward from the bottom edge, because screen y grows downward.
        return contentRect.bottom - (yPoint - maxViewport.d) * (contentRect.height() / maxViewport.f());
    }

    @Override
    public void constrainViewport(float left, float top, float right, float bottom) {
        super.constrainViewport(left, top, right, bottom);
        changeListener.onViewportChanged(currentViewport);
    }

    @Override
    public Viewport getCurrentViewportCopy() {
        return maxViewport;
    }
}
