package com.app.mobile1;

import java.util.List;

/**
 * A value parsed from an animation file: its keyframes, whether it never changes, and the
 * animation that plays it.
 */
public interface AnimatableValue<K, A> {
    List<BaseKeyframe<K>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation<K, A> createAnimation();
}
