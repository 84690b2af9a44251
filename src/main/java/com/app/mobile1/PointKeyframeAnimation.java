/*
 * Interpolates Lottie point keyframes: a set value callback may supply the point; otherwise x and
 * y are blended linearly by keyframe progress.
 */
package com.app.mobile1;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class PointKeyframeAnimation extends com.airbnb.lottie.animation.keyframe.KeyframeAnimation<PointF> {
  /**
   * Every linear result returns this one instance, so a caller keeping a value past the next
   * getValue() call must copy it.
   */
  public final PointF point = new PointF();

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startValue = keyframe.startValue;
    PointF endValue = keyframe.endValue;

    if (this.valueCallback != null) {
      PointF value = this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue, endValue,
          keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }

    // Example: start (0, 10), end (100, 30) and progress 0.25 give (25, 15).
    point.set(startValue.x + (keyframeProgress * (endValue.x - startValue.x)),
        startValue.y + (keyframeProgress * (endValue.y - startValue.y)));

    return point;
  }
}
