/*
 * Declares access to a list of keyframes, an emptiness check, and a BaseKeyframeAnimation over
 * them.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public interface KeyframeSource<K, A> {

    List<Keyframe<K>> getKeyframes();

    boolean isEmpty();

    BaseKeyframeAnimation<K, A> getAnimation();
}
