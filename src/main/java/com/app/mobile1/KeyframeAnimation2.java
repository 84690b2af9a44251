package com.app.mobile1;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class KeyframeAnimation2 extends KeyframeAnimation<GradientStops, GradientStops> {

  public KeyframeAnimation2(List<Keyframe<GradientStops>> keyframes) {
    super(keyframes);
  }

  /**
   * Gradient stops are animated by ColorKeyframeAnimation over the same keyframes.
   */
  @Override public BaseKeyframeAnimation<GradientStops, GradientStops> createAnimation() {
    return new ColorKeyframeAnimation(keyframes);
  }
}
