/*
 * Builds keyframe animations for stroke width, opacity and dash offset from a MergeMode stroke
 * description. It registers each animation with the layer, so the layer drives them, and listens
 * to all three itself. A value change in any of them is forwarded to every listener added through
 * addUpdateListener. The name, hidden flag and merge mode are copied once and never change. link
 * ignores both neighbour lists.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.ArrayList;
import java.util.List;

public class StrokeContent implements TreeNode, BaseKeyframeAnimation.AnimationListener  {
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final String name;
    public final MergeMode.MergeModeType mergeMode;
    public final BaseKeyframeAnimation<?, Float> opacity;
    public final BaseKeyframeAnimation<?, Float> dashOffset;
    public final BaseKeyframeAnimation<?, Float> strokeWidth;
    public final boolean hidden;


    public StrokeContent(BaseLayer layer, MergeMode stroke) {
        name = stroke.getName();
        hidden = stroke.isHidden();
        mergeMode = stroke.getMergeModeType();
        strokeWidth = stroke.getStrokeWidth().createAnimation();
        opacity = stroke.getOpacity().createAnimation();
        dashOffset = stroke.getDashOffset().createAnimation();
        // The animations are added to the layer before this object subscribes to them. Each of the
        // three then calls onValueChanged here whenever its value moves.
        layer.addAnimation(strokeWidth);
        layer.addAnimation(opacity);
        layer.addAnimation(dashOffset);
        strokeWidth.addUpdateListener(this);
        opacity.addUpdateListener(this);
        dashOffset.addUpdateListener(this);
    }

    @Override
    public void onValueChanged()
    {
        // The loop walks the listeners by index and reads the size on every pass. A listener added
        // during the loop is therefore also called in the same pass.
        for ( int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void link(List<TreeNode> leftTreeNodes, List<TreeNode> rightTreeNodes) {}

    public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice for each change.
        listeners.add(listener);
    }

    public BaseKeyframeAnimation<?, Float> getOpacity() {
        return opacity;
    }

    public BaseKeyframeAnimation<?, Float> getDashOffset() {
        return dashOffset;
    }

    public BaseKeyframeAnimation<?, Float> getStrokeWidth() {
        return strokeWidth;
    }

    public MergeMode.MergeModeType getMergeMode() {
        return mergeMode;
    }


    @Override
    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

}
