package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * A trim path: start, end and offset values and whether it trims the shapes together or one by one.
 * StrokeContent plays it.
 */
public class MergeMode implements PlayerFactory2 {

    public enum MergeModeType {
        SIMULTANEOUSLY,
        INDIVIDUALLY
    }

    public final String name;
    public final MergeModeType mergeModeType;
    public final FloatAnimationFactory strokeWidth;
    public final FloatAnimationFactory opacity;
    public final FloatAnimationFactory dashOffset;
    public final boolean hidden;

    public MergeMode(String name, MergeModeType mergeModeType, FloatAnimationFactory strokeWidth,
                     FloatAnimationFactory opacity, FloatAnimationFactory dashOffset, boolean hidden) {
        this.name = name;
        this.mergeModeType = mergeModeType;
        this.strokeWidth = strokeWidth;
        this.opacity = opacity;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public MergeModeType getMergeModeType() {
        return mergeModeType;
    }

    public FloatAnimationFactory getStrokeWidth() {
        return strokeWidth;
    }

    public FloatAnimationFactory getOpacity() {
        return opacity;
    }

    public FloatAnimationFactory getDashOffset() {
        return dashOffset;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
        return new StrokeContent(layer, this);
    }
}
