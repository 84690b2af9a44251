package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

/**
 * Describes an animated point whose x and y are animated separately: createAnimation builds one
 * float animation per axis and combines them in Lottie's SplitDimensionPathKeyframeAnimation.
 */
public class SplitDimensionPathAnimatable implements AnimatableValue<PointF, PointF> {
    public final FloatAnimationFactory xValue;
    public final FloatAnimationFactory yValue;

    public SplitDimensionPathAnimatable(FloatAnimationFactory xValue, FloatAnimationFactory yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        // There is no single keyframe list for the combined point, so callers must go through
        // createAnimation.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public boolean isStatic() {
        // The point is static only when both axes are; one moving axis makes the whole point
        // animate.
        return xValue.isStatic() && yValue.isStatic();
    }
}
