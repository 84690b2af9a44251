package com.app.mobile1;

import android.graphics.PointF;

/**
 * A rectangle as ShapeItemParser reads it: name, position, the two float values and visibility.
 */
public class ShapeItem {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final FloatAnimationFactory rotation;
    public final FloatAnimationFactory size;
    public final boolean hidden;

    public ShapeItem(String name, AnimatableValue<PointF, PointF> position, FloatAnimationFactory rotation,
                     FloatAnimationFactory size, boolean hidden) {
        this.name = name;
        this.position = position;
        this.rotation = rotation;
        this.size = size;
        this.hidden = hidden;
    }
}
