package com.app.mobile1;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths that follow it in its group with one animated color, as ShapeLayerContent
 * strokes them with a gradient.
 */
public class ColorStrokeContent implements ChartRenderer2, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<PathShape> paths = new ArrayList<>();
    public final StrokeParser.Stroke stroke;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<Integer, Integer> color;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    public final BaseKeyframeAnimation<Float, Float> width;
    public final List<BaseKeyframeAnimation<Float, Float>> dashPattern = new ArrayList<>();
    @Nullable public final BaseKeyframeAnimation<Float, Float> dashOffset;
    public final float[] dashValues;

    public ColorStrokeContent(LottieDrawable drawable, BaseLayer layer, StrokeParser.Stroke stroke) {
        this.drawable = drawable;
        this.stroke = stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(stroke.capType.toPaintCap());
        paint.setStrokeJoin(stroke.joinType.toPaintJoin());
        paint.setStrokeMiter(stroke.miterLimit);
        color = stroke.color.createAnimation();
        opacity = stroke.opacity.createAnimation();
        width = stroke.width.createAnimation();
        GradientFillPainter.addAnimations(layer, this, color, opacity, width);
        for (int i = 0; i < stroke.dashPattern.size(); i++) {
            BaseKeyframeAnimation<Float, Float> dash = stroke.dashPattern.get(i).createAnimation();
            dashPattern.add(dash);
            GradientFillPainter.addAnimations(layer, this, dash);
        }
        dashValues = new float[dashPattern.size()];
        dashOffset = stroke.dashOffset == null ? null : stroke.dashOffset.createAnimation();
        if (dashOffset != null) {
            GradientFillPainter.addAnimations(layer, this, dashOffset);
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return stroke.name;
    }

    @Override
    public void link(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            TreeNode content = contentsAfter.get(i);
            if (content instanceof PathShape) {
                paths.add((PathShape) content);
            }
        }
    }

    public final void buildPath(Matrix matrix) {
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), matrix);
        }
    }

    @Override
    public void transformBounds(RectF bounds, Matrix matrix, boolean inverse) {
        buildPath(matrix);
        path.computeBounds(bounds, false);
        float halfWidth = width.getValue() * matrix.mapRadius(1f) / 2f;
        bounds.set(bounds.left - halfWidth - 1, bounds.top - halfWidth - 1,
                bounds.right + halfWidth + 1, bounds.bottom + halfWidth + 1);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha) {
        if (stroke.hidden) {
            return;
        }
        buildPath(matrix);
        float scale = matrix.mapRadius(1f);
        paint.setStrokeWidth(width.getValue() * scale);
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        if (dashValues.length >= 2) {
            for (int i = 0; i < dashValues.length; i++) {
                dashValues[i] = Math.max(dashPattern.get(i).getValue(), 0.01f) * scale;
            }
            float offset = dashOffset == null ? 0f : dashOffset.getValue() * scale;
            paint.setPathEffect(new DashPathEffect(dashValues, offset));
        } else {
            paint.setPathEffect(null);
        }
        paint.setColor(color.getValue());
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha / 255f * opacity.getValue() / 100f * 255))));
        canvas.drawPath(path, paint);
    }
}
