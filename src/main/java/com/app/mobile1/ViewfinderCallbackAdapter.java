/*
 * Forwards each possible result point from the scanner callback to the given ViewfinderView for
 * drawing.
 */
package com.app.mobile1;

import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class ViewfinderCallbackAdapter implements PointCallback {

    public final ViewfinderView viewfinderView;

    public ViewfinderCallbackAdapter(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void addPossibleResultPoint(Point2D point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
