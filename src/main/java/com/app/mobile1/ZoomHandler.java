/*
 * Changes a hellocharts viewport by zooming around a point. startZoom stops any running animation,
 * snapshots the current viewport and converts the touch to data coordinates. computeZoom is then
 * polled and, while the zoomer still runs, shrinks that snapshot around the touch point, so
 * startZoom must come first. zoomAt instead applies one scale step at once for a pixel position.
 * Both end in applyZoomType, which keeps the axis that zoomType excludes.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.gesture.ZoomerCompat;
import lecho.lib.hellocharts.model.Viewport;

public class ZoomHandler {
  public ZoomerCompat zoomer;
  public PointF touchPoint = new PointF();
  public PointF scratchPoint = new PointF();
  public Viewport viewportSnapshot = new Viewport();
  public ScrollDirection zoomType;

  public ZoomHandler(Context context, ScrollDirection type) {
    zoomer = new ZoomerCompat(context);
    zoomType = type;
  }

  public boolean computeZoom(ChartComputator chartViewport) {
    if (zoomer.computeZoom()) {
      float newWidth = (1.0f - zoomer.getCurrZoom()) * viewportSnapshot.width();
      float newHeight = (1.0f - zoomer.getCurrZoom()) * viewportSnapshot.height();
      // Fraction of the snapshot width left of the touch, kept constant so the touch point stays
      // put: touch x 30 in a snapshot from 0 to 100 gives 0.3, and a zoom of 0.25 gives width 75,
      // left 30 - 22.5 = 7.5 and right 30 + 52.5 = 82.5.
      float pointWithinViewportX =
          (touchPoint.x - viewportSnapshot.left) / viewportSnapshot.width();
      float pointWithinViewportY =
          (touchPoint.y - viewportSnapshot.bottom) / viewportSnapshot.height();

              applyZoomType(chartViewport,
                  touchPoint.x - newWidth * pointWithinViewportX,
                  touchPoint.y + newHeight * (1 - pointWithinViewportY),
                  touchPoint.x + newWidth * (1 - pointWithinViewportX),
                  touchPoint.y - newHeight * pointWithinViewportY);
      return true;
    }
    return false;
  }

  public ScrollDirection getZoomType() {
    return zoomType;
  }

  public boolean zoomAt(
      ChartComputator chartViewport, float x, float y, float scaleFactor) {
    float newWidth = scaleFactor * chartViewport.getCurrentViewport().width();
    float newHeight = scaleFactor * chartViewport.getCurrentViewport().height();
    if (!chartViewport.rawPixelsToDataPoint(x, y, scratchPoint)) {
      return false;
    }
    float viewBoxWidth = x - chartViewport.getContentRectMinusAllMargins().left;
    float viewBoxHeight = y - chartViewport.getContentRectMinusAllMargins().top;
    // Places left so the data point under the finger stays under it: if the finger is 50 px into a
    // 200 px content area and newWidth is 10, left is the point's x minus 2.5.
    float left =
        scratchPoint.x
            - viewBoxWidth * (newWidth / chartViewport.getContentRectMinusAllMargins().width());
    // Pixel y grows downward while data y grows upward, so top is found by adding, and bottom
    // follows by subtracting the height.
    float top =
        scratchPoint.y
            + viewBoxHeight * (newHeight / chartViewport.getContentRectMinusAllMargins().height());
    float right = left + newWidth;
    float bottom = top - newHeight;
    applyZoomType(chartViewport, left, top, right, bottom);
    return true;
  }

  public final void applyZoomType(
      ChartComputator chartViewport,
      float left,
      float top,
      float right,
      float bottom) {
    Viewport currentViewport = chartViewport.getCurrentViewport();
    float newLeft = left;
    float newTop = top;
    float newRight = right;
    float newBottom = bottom;

    if (ScrollDirection.HORIZONTAL_AND_VERTICAL == zoomType) {
      // Do nothing it is already adjusted with original zoom coordinates for both.
    } else if (ScrollDirection.HORIZONTAL == zoomType) {
      newTop = currentViewport.top;
      newBottom = currentViewport.bottom;
    } else if (ScrollDirection.VERTICAL == zoomType) {
       newLeft = currentViewport.left;
       newRight = currentViewport.right;
    } else {
      // Any other zoomType, including null, leaves the viewport untouched.
      return;
    }

    chartViewport.setCurrentViewport(newLeft, newTop, newRight, newBottom);

  }

  public void setZoomType(ScrollDirection zoomType) {
    this.zoomType = zoomType;
  }

  public boolean startZoom(
      MotionEvent event, ChartComputator chartViewport) {
    zoomer.forceFinished(true);
    viewportSnapshot.set(chartViewport.getCurrentViewport());
    if (!chartViewport.rawPixelsToDataPoint(
        event.getX(), event.getY(), touchPoint)) {
      return false;
    }

    zoomer.startZoom(0.25f);
    return true;
  }
}
