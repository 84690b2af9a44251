package com.app.mobile1;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Strokes the paths that follow it in its group with one animated color, as ShapeLayerContent
 * strokes them with a gradient.
 */
public class ColorStrokeContent extends PathStrokeContent {
    public final StrokeParser.Stroke stroke;
    public final BaseKeyframeAnimation<Integer, Integer> color;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;

    public ColorStrokeContent(LottieDrawable drawable, BaseLayer layer, StrokeParser.Stroke stroke) {
        super(drawable, layer, stroke.capType, stroke.joinType, stroke.miterLimit, stroke.width, stroke.dashPattern,
                stroke.dashOffset);
        this.stroke = stroke;
        color = stroke.color.createAnimation();
        opacity = stroke.opacity.createAnimation();
        GradientFillPainter.addAnimations(layer, this, color, opacity);
    }

    @Override
    public String getName() {
        return stroke.name;
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha) {
        if (stroke.hidden || !prepareStroke(matrix)) {
            return;
        }
        paint.setColor(color.getValue());
        drawPath(canvas, alpha, opacity.getValue());
    }
}
