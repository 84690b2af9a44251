/*
 * Supplies a cached Path for one animated shape and rebuilds it only after the shape animation or
 * a linked stroke modifier reports a change. The constructor registers the shape's animation with
 * the layer and listens to it. link adds preceding StrokeContent entries in SIMULTANEOUSLY merge
 * mode to trimPathContent. Any change runs invalidatePath, so the next getPath recomputes.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;
import android.graphics.Path;

import java.util.List;

public class ShapePathContent implements PathShape, BaseKeyframeAnimation.AnimationListener {

    public final Path path = new Path();
    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation<?, Path> shapeAnimation;

    public boolean pathValid;
    public PathModifier trimPathContent = new PathModifier();

    public ShapePathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shapePath) {
        name = shapePath.getName();
        // When isIncluded() is true, getPath returns an empty path.
        hidden = shapePath.isIncluded();
        this.lottieDrawable = lottieDrawable;
        shapeAnimation = shapePath.getEdge().createAnimation();
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public void link(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            TreeNode content = contentsBefore.get(i);
            if (content instanceof StrokeContent) {
                StrokeContent trimPath = (StrokeContent) content;
                // Only strokes in SIMULTANEOUSLY mode that come before this content are linked;
                // this object also listens to them so their changes invalidate the cached path.
                if (trimPath.getMergeMode() == MergeMode.MergeModeType.SIMULTANEOUSLY) {
                    trimPathContent.addModifier(trimPath);
                    trimPath.addUpdateListener(this);
                }
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    public final void invalidatePath() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // The reset, empty path is cached as valid, so nothing is drawn until the next
        // invalidation.
        if (hidden) {
            pathValid = true;
            return path;
        }

        path.set(shapeAnimation.getValue());
        // EVEN_ODD replaces the fill type copied from the animated value; trimPathContent then
        // modifies the path in place.
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPathContent.apply(path);
        pathValid = true;
        return path;
    }

}
