package com.app.mobile1;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/**
 * Supplies the path of a rectangle centred on the animated position with the animated size and
 * corner radius (no larger than half the shorter side), cached until an animation or a linked trim
 * path changes.
 */
public class RectangleContent implements PathShape, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final LottieDrawable drawable;
    public final ShapeItem rectangle;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final BaseKeyframeAnimation<?, PointF> size;
    public final BaseKeyframeAnimation<?, Float> cornerRadius;
    public final PathModifier trimPaths = new PathModifier();
    public boolean pathValid;

    public RectangleContent(LottieDrawable drawable, BaseLayer layer, ShapeItem rectangle) {
        this.drawable = drawable;
        this.rectangle = rectangle;
        position = rectangle.position.createAnimation();
        size = rectangle.rotation.createAnimation();
        cornerRadius = rectangle.size.createAnimation();
        GradientFillPainter.addAnimations(layer, this, position, size, cornerRadius);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return rectangle.name;
    }

    @Override
    public void link(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        trimPaths.link(contentsBefore, this);
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        if (rectangle.hidden) {
            pathValid = true;
            return path;
        }
        PointF size = this.size.getValue();
        PointF position = this.position.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        float radius = Math.min(cornerRadius.getValue(), Math.min(halfWidth, halfHeight));
        rect.set(position.x - halfWidth, position.y - halfHeight, position.x + halfWidth, position.y + halfHeight);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        trimPaths.apply(path);
        pathValid = true;
        return path;
    }
}
