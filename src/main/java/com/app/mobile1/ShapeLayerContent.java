package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths of the shapes that come before it in its group with a gradient, at the
 * animated width, with the stroke's cap, join, miter limit and dash pattern.
 */
public class ShapeLayerContent implements ChartRenderer2, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<PathShape> paths = new ArrayList<>();
    public final ShapeLayer stroke;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colors;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    public final BaseKeyframeAnimation<PointF, PointF> startPoint;
    public final BaseKeyframeAnimation<PointF, PointF> endPoint;
    public final BaseKeyframeAnimation<Float, Float> width;
    public final List<BaseKeyframeAnimation<Float, Float>> dashPattern = new ArrayList<>();
    @Nullable public final BaseKeyframeAnimation<Float, Float> dashOffset;
    public final float[] dashValues;

    public ShapeLayerContent(LottieDrawable drawable, BaseLayer layer, ShapeLayer stroke) {
        this.drawable = drawable;
        this.stroke = stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(stroke.getLineCap().toPaintCap());
        paint.setStrokeJoin(stroke.getLineJoin().toPaintJoin());
        paint.setStrokeMiter(stroke.getMiterLimit());
        colors = stroke.getFill().createAnimation();
        // ShapeLayer keeps the opacity under stroke and the width under opacity, in the order
        // LayerParser reads a gradient stroke.
        opacity = stroke.getStroke().createAnimation();
        startPoint = stroke.getStartPoint().createAnimation();
        endPoint = stroke.getEndPoint().createAnimation();
        width = stroke.getOpacity().createAnimation();
        GradientFillPainter.addAnimations(layer, this, colors, opacity, startPoint, endPoint, width);
        for (int i = 0; i < stroke.getDashPattern().size(); i++) {
            BaseKeyframeAnimation<Float, Float> dash = stroke.getDashPattern().get(i).createAnimation();
            dashPattern.add(dash);
            GradientFillPainter.addAnimations(layer, this, dash);
        }
        dashValues = new float[dashPattern.size()];
        dashOffset = stroke.getDashOffset() == null ? null : stroke.getDashOffset().createAnimation();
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
        return stroke.getName();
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
        // The stroke reaches half its width beyond the path on each side.
        float halfWidth = width.getValue() * matrix.mapRadius(1f) / 2f;
        bounds.set(bounds.left - halfWidth - 1, bounds.top - halfWidth - 1,
                bounds.right + halfWidth + 1, bounds.bottom + halfWidth + 1);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha) {
        if (stroke.isHidden()) {
            return;
        }
        buildPath(matrix);
        float scale = matrix.mapRadius(1f);
        paint.setStrokeWidth(width.getValue() * scale);
        if (paint.getStrokeWidth() <= 0) {
            return;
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
        Shader shader = GradientFillPainter.createShader(stroke.getShape(), colors.getValue(),
                startPoint.getValue(), endPoint.getValue());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha / 255f * opacity.getValue() / 100f * 255))));
        canvas.drawPath(path, paint);
    }
}
