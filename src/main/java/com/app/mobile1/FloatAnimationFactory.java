/*
 * Holds float keyframes and builds a Lottie FloatKeyframeAnimation from them. The no-argument
 * constructor gives the base class the single value 0.0f instead of a keyframe list.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class FloatAnimationFactory extends KeyframeAnimation<Float, Float> {

    public FloatAnimationFactory() {
        super(0.0f);
    }

    public FloatAnimationFactory(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
