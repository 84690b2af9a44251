package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * Supplies the path of an ellipse centred on the animated position with the animated width and
 * height, cached until an animation or a linked trim path changes.
 */
public class ShapeRenderContent implements PathShape, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final RectF oval = new RectF();
    public final String name;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<?, PointF> size;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final CircleShape circleShape;
    public final PathModifier trimPaths = new PathModifier();
    public boolean pathValid;

    public ShapeRenderContent(LottieDrawable drawable, BaseLayer layer, CircleShape circleShape) {
        name = circleShape.getName();
        this.drawable = drawable;
        this.circleShape = circleShape;
        size = circleShape.getSize().createAnimation();
        position = circleShape.getPosition().createAnimation();
        layer.addAnimation(size);
        layer.addAnimation(position);
        size.addUpdateListener(this);
        position.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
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
        if (circleShape.isHidden()) {
            pathValid = true;
            return path;
        }
        PointF size = this.size.getValue();
        PointF position = this.position.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        oval.set(position.x - halfWidth, position.y - halfHeight, position.x + halfWidth, position.y + halfHeight);
        path.addOval(oval, circleShape.isReversed() ? Path.Direction.CCW : Path.Direction.CW);
        trimPaths.apply(path);
        pathValid = true;
        return path;
    }
}
