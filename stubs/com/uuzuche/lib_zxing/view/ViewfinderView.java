// Stand-in for ZXingLibrary's ViewfinderView (com.uuzuche.lib_zxing.view), which no registry
// serves: the scan overlay, which keeps the points where the decoder saw a code may be.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.mobile1.Point2D;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {

    public final List<Point2D> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a possible result point; may be called from the decoding thread.
     */
    public void addPossibleResultPoint(Point2D point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
        postInvalidate();
    }
}
