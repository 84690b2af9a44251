/*
 * Describes an animated gradient fill for a Lottie layer as final fields that are set once in the
 * constructor and read through getters. create turns the description into a GradientFillPainter
 * for the given LottieDrawable and BaseLayer. It passes this model to the painter, which takes its
 * colors, points, opacity and fill rule from it.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;
import android.graphics.Path;

import androidx.annotation.Nullable;

public class GradientFill implements PlayerFactory2 {

  public final String name;
  /**
   * Annotated nullable, as is highlightAngle. The constructor checks none of its arguments for
   * null.
   */
  @Nullable public final FloatAnimationFactory highlightLength;
  @Nullable public final FloatAnimationFactory highlightAngle;
  public final GradientType gradientType;
  public final Path.FillType fillType;
  public final KeyframeAnimation2 gradientColor;
  public final CanvasOp opacity;
  public final PointAnimation startPoint;
  public final PointAnimation endPoint;
  public final boolean hidden;

  public GradientFill(
      String name,
      final GradientType gradientType,
      Path.FillType fillType,
      KeyframeAnimation2 gradientColor,
      CanvasOp opacity,
      PointAnimation startPoint,
      PointAnimation endPoint,
      FloatAnimationFactory highlightLength,
      FloatAnimationFactory highlightAngle,
      boolean hidden) {
    this.gradientType = gradientType;
    this.fillType = fillType;
    this.gradientColor = gradientColor;
    this.opacity = opacity;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.name = name;
    this.highlightLength = highlightLength;
    this.highlightAngle = highlightAngle;
    this.hidden = hidden;
  }

  public PointAnimation getEndPoint() {
    return endPoint;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public KeyframeAnimation2 getGradientColor() {
    return gradientColor;
  }

  public GradientType getGradientType() {
    return gradientType;
  }

  public String getName() {
    return name;
  }

  public CanvasOp getOpacity() {
    return opacity;
  }

  public PointAnimation getStartPoint() {
    return startPoint;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
    // Each call builds a new painter that shares this model, so one fill description can serve
    // several layers.
    return new GradientFillPainter(drawable, layer, this);
  }
}
