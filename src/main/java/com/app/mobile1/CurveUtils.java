package com.app.mobile1;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the match event curves: a run's last point, the cubic control points through a
 * run, and keeping a y on its team's side of the axis.
 */
public final class CurveUtils {

    public static final CurveUtils INSTANCE = new CurveUtils();

    private CurveUtils() {
    }

    public <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Two control points for each segment between neighbouring points, in order. Both sit at the
     * segment's middle x, the first at its start y and the second at its end y, so the curve
     * leaves and reaches each point level.
     */
    public List<PointF> getControlPoints(List<PointF> points) {
        List<PointF> controls = new ArrayList<>();
        for (int i = 0; i + 1 < points.size(); i++) {
            PointF from = points.get(i);
            PointF to = points.get(i + 1);
            float midX = (from.x + to.x) / 2f;
            controls.add(new PointF(midX, from.y));
            controls.add(new PointF(midX, to.y));
        }
        return controls;
    }

    /** An upper run stays at or above the axis (y no more than centerY), a lower one below. */
    public float clampY(float y, float centerY, boolean up) {
        return up ? Math.min(y, centerY) : Math.max(y, centerY);
    }
}
