package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframe animation over Integer values, such as an opacity from 0 to 100.
 */
public class CanvasOp extends KeyframeAnimation<Integer, Integer> {

    public CanvasOp(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation(keyframes);
    }
}
