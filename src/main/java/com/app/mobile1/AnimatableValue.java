package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

/**
 * A value parsed from an animation file: its keyframes, whether it never changes, and the
 * animation that plays it.
 */
public interface AnimatableValue<K, A> {
    List<Keyframe<K>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation<K, A> createAnimation();
}
