/*
 * Interpolates gradient keyframes into one reusable GradientColor, whose arrays are sized from the
 * first keyframe's start value, or to zero when that value is null. Each getValue call overwrites
 * and returns that same instance, so a caller must copy it to keep an earlier result.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class ColorKeyframeAnimation extends BaseKeyframeAnimation<GradientColor, GradientColor> {
    public final GradientColor evaluatedValue;

    public ColorKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
        int numColors = 0;
        if (keyframes.get(0).startValue != null) {
            numColors = keyframes.get(0).startValue.getSize();
        }
        evaluatedValue = new GradientColor(new float[numColors], new int[numColors]);
    }

    @Override
    public GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
        evaluatedValue.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return evaluatedValue;
    }
}
