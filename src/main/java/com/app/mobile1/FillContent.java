package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the paths of the shapes that come before it in its group with the fill's colour and
 * opacity.
 */
public class FillContent implements ChartRenderer2, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<PathShape> paths = new ArrayList<>();
    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    @Nullable public final BaseKeyframeAnimation<Integer, Integer> color;
    @Nullable public final BaseKeyframeAnimation<Integer, Integer> opacity;

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
        this.drawable = drawable;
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
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Takes the shapes from the contents after it in the list, which are drawn before it.
     */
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
        // Widened by a pixel on each side so that anti-aliased edges stay inside.
        bounds.set(bounds.left - 1, bounds.top - 1, bounds.right + 1, bounds.bottom + 1);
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
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha / 255f * opacityValue / 100f * 255))));
        buildPath(matrix);
        canvas.drawPath(path, paint);
    }
}
