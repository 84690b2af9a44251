package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;

/**
 * Strokes the paths of the shapes that come before it in its group with a gradient, at the
 * animated width, with the stroke's cap, join, miter limit and dash pattern.
 */
public class ShapeLayerContent extends PathStrokeContent {
    public final ShapeLayer stroke;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colors;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    public final BaseKeyframeAnimation<PointF, PointF> startPoint;
    public final BaseKeyframeAnimation<PointF, PointF> endPoint;

    public ShapeLayerContent(LottieDrawable drawable, BaseLayer layer, ShapeLayer stroke) {
        // ShapeLayer keeps the opacity under stroke and the width under opacity, in the order
        // LayerParser reads a gradient stroke.
        super(drawable, layer, stroke.getLineCap(), stroke.getLineJoin(), stroke.getMiterLimit(), stroke.getOpacity(),
                stroke.getDashPattern(), stroke.getDashOffset());
        this.stroke = stroke;
        colors = stroke.getFill().createAnimation();
        opacity = stroke.getStroke().createAnimation();
        startPoint = stroke.getStartPoint().createAnimation();
        endPoint = stroke.getEndPoint().createAnimation();
        GradientFillPainter.addAnimations(layer, this, colors, opacity, startPoint, endPoint);
    }

    @Override
    public String getName() {
        return stroke.getName();
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha) {
        if (stroke.isHidden() || !prepareStroke(matrix)) {
            return;
        }
        Shader shader = GradientFillPainter.createShader(stroke.getShape(), colors.getValue(),
                startPoint.getValue(), endPoint.getValue());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        drawPath(canvas, alpha, opacity.getValue());
    }
}
