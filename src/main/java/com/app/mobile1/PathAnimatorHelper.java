/*
 * Builds an ObjectAnimator that drives a PointF property of any target along a Path, passing null
 * as the converter argument.
 */
package com.app.mobile1;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimatorHelper {
    public static <T> ObjectAnimator createPathAnimator(
            T target,
            Property<T, PointF> property,
            Path path
    ) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
