/*
 * Keyframe for a point that moves along a curve. It copies the wrapped keyframe's values,
 * interpolator and frame range, and on construction builds a path with
 * AnimationUtils2.createCubicPath from the start and end points and the wrapped keyframe's pathCp1
 * and pathCp2.
 */
package com.app.mobile1;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.LottieComposition;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
  public final Keyframe<PointF> keyframe;
  @Nullable
  public Path path;

  public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
    super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
    this.keyframe = keyframe;
    buildPath();
  }

  public void buildPath() {
    // start and end at the same point: no path is built
    boolean noAnimation = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);

    // In these cases path is not assigned, so it stays null (or keeps an earlier value if
    // buildPath runs again), and getPath callers must handle null.
    if (endValue == null || noAnimation) {
      return;
    }

    path = AnimationUtils2.createCubicPath(startValue, endValue, keyframe.pathCp1, keyframe.pathCp2);
  }

  @Nullable
  public Path getPath() {
    return path;
  }
}
