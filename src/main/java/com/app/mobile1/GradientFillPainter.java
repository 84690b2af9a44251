package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Fills the paths of the shapes that come before it in its group with a linear or radial
 * gradient.
 */
public class GradientFillPainter extends PathPaintContent {
    public final String name;
    public final boolean hidden;
    public final GradientType type;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colors;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    public final BaseKeyframeAnimation<PointF, PointF> startPoint;
    public final BaseKeyframeAnimation<PointF, PointF> endPoint;

    public GradientFillPainter(LottieDrawable drawable, BaseLayer layer, GradientFill fill) {
        super(drawable);
        name = fill.getName();
        hidden = fill.isHidden();
        type = fill.getGradientType();
        path.setFillType(fill.getFillType());
        colors = fill.getGradientColor().createAnimation();
        opacity = fill.getOpacity().createAnimation();
        startPoint = fill.getStartPoint().createAnimation();
        endPoint = fill.getEndPoint().createAnimation();
        addAnimations(layer, this, colors, opacity, startPoint, endPoint);
    }

    public static void addAnimations(BaseLayer layer, BaseKeyframeAnimation.AnimationListener listener,
                                     BaseKeyframeAnimation<?, ?>... animations) {
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            layer.addAnimation(animation);
            animation.addUpdateListener(listener);
        }
    }

    /**
     * A linear gradient runs from start to end; a radial one is centred on start and reaches end.
     */
    public static Shader createShader(GradientType type, GradientColor colors, PointF start, PointF end) {
        if (type == GradientType.LINEAR) {
            return new LinearGradient(start.x, start.y, end.x, end.y, colors.getColors(), colors.getPositions(),
                    Shader.TileMode.CLAMP);
        }
        float radius = (float) Math.hypot(end.x - start.x, end.y - start.y);
        return new RadialGradient(start.x, start.y, radius <= 0 ? 0.001f : radius, colors.getColors(),
                colors.getPositions(), Shader.TileMode.CLAMP);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha) {
        if (hidden) {
            return;
        }
        buildPath(matrix);
        Shader shader = createShader(type, colors.getValue(), startPoint.getValue(), endPoint.getValue());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        drawPath(canvas, alpha, opacity.getValue());
    }
}
