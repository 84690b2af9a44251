/*
 * Integer keyframe animation for Lottie. Both the interpolate hook and getValue go through
 * computeValue, which lets a value callback decide the result and otherwise blends the keyframe's
 * start and end values through MiscUtils.lerp.
 */
package com.app.mobile1;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation2 extends com.airbnb.lottie.animation.keyframe.KeyframeAnimation<Integer> {

    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer interpolate(Keyframe<Integer> keyframe, float keyframeProgress) {
        return computeValue(keyframe, keyframeProgress);
    }

    public int getValue() {
        return computeValue(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
    }

    public int computeValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // A keyframe without both end values cannot be blended, so it throws instead.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // A callback returning null does not end the call; the method falls through to the blend
        // below.
        if (valueCallback != null) {
            Integer value = (Integer) this.valueCallback.resolve(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        return MiscUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
    }
}
