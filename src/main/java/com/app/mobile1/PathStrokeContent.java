package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the colour and gradient strokes share: the paths are stroked at the animated width, with
 * the stroke's cap, join, miter limit and dash pattern.
 */
public abstract class PathStrokeContent extends PathPaintContent {
    public final BaseKeyframeAnimation<Float, Float> width;
    public final List<BaseKeyframeAnimation<Float, Float>> dashPattern = new ArrayList<>();
    @Nullable public final BaseKeyframeAnimation<Float, Float> dashOffset;
    public final float[] dashValues;

    protected PathStrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke.LineCapType cap,
                                ShapeStroke.LineJoinType join, float miterLimit, FloatAnimationFactory width,
                                List<FloatAnimationFactory> dashes, @Nullable FloatAnimationFactory offset) {
        super(drawable);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap.toPaintCap());
        paint.setStrokeJoin(join.toPaintJoin());
        paint.setStrokeMiter(miterLimit);
        this.width = width.createAnimation();
        GradientFillPainter.addAnimations(layer, this, this.width);
        for (int i = 0; i < dashes.size(); i++) {
            BaseKeyframeAnimation<Float, Float> dash = dashes.get(i).createAnimation();
            dashPattern.add(dash);
            GradientFillPainter.addAnimations(layer, this, dash);
        }
        dashValues = new float[dashPattern.size()];
        dashOffset = offset == null ? null : offset.createAnimation();
        if (dashOffset != null) {
            GradientFillPainter.addAnimations(layer, this, dashOffset);
        }
    }

    /** The stroke reaches half its width beyond the path on each side. */
    @Override
    protected float outset(Matrix matrix) {
        return width.getValue() * matrix.mapRadius(1f) / 2f;
    }

    /**
     * Builds the path and sets the paint's width and dashes for the matrix; false when the stroke
     * has no width, so nothing is to be drawn.
     */
    public final boolean prepareStroke(Matrix matrix) {
        buildPath(matrix);
        float scale = matrix.mapRadius(1f);
        paint.setStrokeWidth(width.getValue() * scale);
        if (paint.getStrokeWidth() <= 0) {
            return false;
        }
        // A dash pattern needs at least two entries; each length is scaled like the width.
        if (dashValues.length >= 2) {
            for (int i = 0; i < dashValues.length; i++) {
                dashValues[i] = Math.max(dashPattern.get(i).getValue(), 0.01f) * scale;
            }
            float offset = dashOffset == null ? 0f : dashOffset.getValue() * scale;
            paint.setPathEffect(new DashPathEffect(dashValues, offset));
        } else {
            paint.setPathEffect(null);
        }
        return true;
    }
}
