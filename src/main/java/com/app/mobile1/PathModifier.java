package com.app.mobile1;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths that apply to one shape's path together.
 */
public class PathModifier {
    public final List<StrokeContent> modifiers = new ArrayList<>();

    public void addModifier(StrokeContent modifier) {
        modifiers.add(modifier);
    }

    /**
     * Takes the trim paths among the contents before a shape that trim it together with others,
     * and has the listener told when they change.
     */
    public void link(List<TreeNode> contentsBefore, BaseKeyframeAnimation.AnimationListener listener) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            TreeNode content = contentsBefore.get(i);
            if (content instanceof StrokeContent
                    && ((StrokeContent) content).getMergeMode() == MergeMode.MergeModeType.SIMULTANEOUSLY) {
                addModifier((StrokeContent) content);
                ((StrokeContent) content).addUpdateListener(listener);
            }
        }
    }

    /**
     * Trims the path by each modifier in turn, the last added first.
     */
    public void apply(Path path) {
        for (int i = modifiers.size() - 1; i >= 0; i--) {
            AnimationUtils2.applyTrimPathFromAnimatable(path, modifiers.get(i));
        }
    }
}
