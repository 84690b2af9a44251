/*
 * Wraps PathInterpolator construction: the four floats are the two control points of a cubic
 * Bézier curve from (0,0) to (1,1) that shapes animation timing.
 */
package com.app.mobile1;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class Interpolators {
    public static Interpolator createPathInterpolator(float controlPoint1x, float controlPoint1y,
                                               float controlPoint2x, float controlPoint2y) {
        return new PathInterpolator(controlPoint1x, controlPoint1y, controlPoint2x, controlPoint2y);
    }

}
