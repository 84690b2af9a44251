/*
 * Animates gradient colors: createAnimation hands the keyframes to Lottie's
 * GradientColorKeyframeAnimation, which produces the interpolated GradientColor values.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class KeyframeAnimation2 extends KeyframeAnimation<GradientColor, GradientColor> {

  /**
   * The parent stores these keyframes in the keyframes field that createAnimation reads.
   */
  public KeyframeAnimation2(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  /**
   * Gradient stops are animated by GradientColorKeyframeAnimation over the same keyframes.
   */
  @Override public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
    return new GradientColorKeyframeAnimation(keyframes);
  }
}
