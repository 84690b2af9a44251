/*
 * Holds a fixed set of settings for an animated stroked shape: a gradient type, fill and stroke
 * objects, start and end point animations, opacity, Lottie line cap and join types, a miter limit,
 * and a dash pattern with an optional offset. Every field is set once in the constructor and
 * exposed through getters. create passes this object, together with the Lottie drawable and layer,
 * to a new ShapeLayerContent that builds the node used for drawing.
 */
package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import androidx.annotation.Nullable;

import java.util.List;

public class ShapeLayer implements PlayerFactory2 {
    public final String name;
    public final GradientType shape;
    public final KeyframeAnimation2 fill;
    public final CanvasOp stroke;
    public final PointAnimation startPoint;
    public final PointAnimation endPoint;
    public final FloatAnimationFactory opacity;
    public final ShapeStroke.LineCapType lineCap;
    public final ShapeStroke.LineJoinType lineJoin;

    public final float miterLimit;

    /**
     * Stored as passed, not copied, so later changes to the caller's list show up here.
     */
    public final List<FloatAnimationFactory> dashPattern;
    /**
     * Null when no dash offset is given.
     */
    @Nullable
    public final FloatAnimationFactory dashOffset;

    public final boolean hidden;

    public ShapeLayer(String name, GradientType shape, KeyframeAnimation2 fill, CanvasOp stroke, PointAnimation startPoint, PointAnimation endPoint, FloatAnimationFactory opacity, ShapeStroke.LineCapType lineCap, ShapeStroke.LineJoinType lineJoin, float miterLimit, List<FloatAnimationFactory> dashPattern, @Nullable FloatAnimationFactory dashOffset, boolean hidden) {
        this.name = name;
        this.shape = shape;
        this.fill = fill;
        this.stroke = stroke;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    /**
     * Each call builds a new content object that reads its settings from this one.
     */
    @Override
    public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
        return new ShapeLayerContent(drawable, layer, this);
    }

    public ShapeStroke.LineCapType getLineCap() {
        return lineCap;
    }

    @Nullable
    public FloatAnimationFactory getDashOffset() {
        return dashOffset;
    }

    public PointAnimation getEndPoint() {
        return endPoint;
    }

    public KeyframeAnimation2 getFill() {
        return fill;
    }

    public GradientType getShape() {
        return shape;
    }

    public ShapeStroke.LineJoinType getLineJoin() {
        return lineJoin;
    }

    public List<FloatAnimationFactory> getDashPattern() {
        return dashPattern;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public String getName() {
        return name;
    }

    public CanvasOp getStroke() {
        return stroke;
    }

    public PointAnimation getStartPoint() {
        return startPoint;
    }

    public FloatAnimationFactory getOpacity() {
        return opacity;
    }

    public boolean isHidden() {
        return hidden;
    }
}
