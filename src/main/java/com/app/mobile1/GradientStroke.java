package com.app.mobile1;

import com.airbnb.lottie.model.content.ShapeStroke;
import java.util.List;

/**
 * A gradient stroke as LayerParser reads it: gradient type and colours, opacity, start and end
 * points, width, cap and join styles, miter limit, dash pattern with its offset, and visibility.
 */
public class GradientStroke {
    public final String name;
    public final GradientType gradientType;
    public final KeyframeAnimation2 gradientColor;
    public final CanvasOp opacity;
    public final PointAnimation startPoint;
    public final PointAnimation endPoint;
    public final FloatAnimationFactory width;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    public final float miterLimit;
    public final List<FloatAnimationFactory> lineDashPattern;
    public final FloatAnimationFactory dashOffset;
    public final boolean hidden;

    public GradientStroke(String name, GradientType gradientType, KeyframeAnimation2 gradientColor, CanvasOp opacity,
            PointAnimation startPoint, PointAnimation endPoint, FloatAnimationFactory width,
            ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
            List<FloatAnimationFactory> lineDashPattern, FloatAnimationFactory dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }
}
