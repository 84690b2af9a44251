/*
 * Adapts a list of integer keyframes for Lottie by wrapping them in Lottie's own integer keyframe
 * animation whenever one is requested.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation over the same keyframe list.
   */
  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation(keyframes);
  }
}
