package com.app.mobile1;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * A rectangle as ShapeItemParser reads it: name, position, its width and height (read from "s"
 * into rotation), the corner radius (read from "r" into size) and visibility. RectangleContent
 * draws it.
 */
public class ShapeItem implements PlayerFactory2 {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final PointAnimation rotation;
    public final FloatAnimationFactory size;
    public final boolean hidden;

    public ShapeItem(String name, AnimatableValue<PointF, PointF> position, PointAnimation rotation,
                     FloatAnimationFactory size, boolean hidden) {
        this.name = name;
        this.position = position;
        this.rotation = rotation;
        this.size = size;
        this.hidden = hidden;
    }

    @Override
    public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
        return new RectangleContent(drawable, layer, this);
    }
}
