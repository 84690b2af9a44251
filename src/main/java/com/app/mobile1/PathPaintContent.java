package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * What the fill and stroke contents share: the paths of the shapes that come before them in their
 * group, gathered into one path and drawn with one paint.
 */
public abstract class PathPaintContent implements ChartRenderer2, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<PathShape> paths = new ArrayList<>();
    public final LottieDrawable drawable;

    protected PathPaintContent(LottieDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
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
        float outset = outset(matrix) + 1;
        bounds.set(bounds.left - outset, bounds.top - outset, bounds.right + outset, bounds.bottom + outset);
    }

    /** How far the paint reaches beyond the path: nothing for a fill. */
    protected float outset(Matrix matrix) {
        return 0f;
    }

    /** Draws the built path at the given alpha (0 to 255) times the opacity (a percentage). */
    public final void drawPath(Canvas canvas, int alpha, int opacity) {
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha / 255f * opacity / 100f * 255))));
        canvas.drawPath(path, paint);
    }
}
