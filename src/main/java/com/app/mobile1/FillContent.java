package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.Canvas;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

/**
 * Fills the paths of the shapes that come before it in its group with the fill's colour and
 * opacity.
 */
public class FillContent extends PathPaintContent {
    public final String name;
    public final boolean hidden;
    @Nullable public final BaseKeyframeAnimation<Integer, Integer> color;
    @Nullable public final BaseKeyframeAnimation<Integer, Integer> opacity;

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
        super(drawable);
        name = fill.getName();
        hidden = fill.isHidden();
        path.setFillType(fill.getFillType());
        color = fill.getColor() == null ? null : fill.getColor().createAnimation();
        opacity = fill.getOpacity() == null ? null : fill.getOpacity().createAnimation();
        if (color != null) {
            layer.addAnimation(color);
            color.addUpdateListener(this);
        }
        if (opacity != null) {
            layer.addAnimation(opacity);
            opacity.addUpdateListener(this);
        }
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
        // Without a colour nothing is filled; without an opacity the fill is opaque.
        if (color == null) {
            return;
        }
        int opacityValue = opacity == null ? 100 : opacity.getValue();
        paint.setColor(color.getValue());
        buildPath(matrix);
        drawPath(canvas, alpha, opacityValue);
    }
}
