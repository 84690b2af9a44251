/*
 * Builds a holder that animates a PointF property along the points of a Path, with no type
 * converter.
 */
package com.app.mobile1;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimatorUtil {


    public static PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
