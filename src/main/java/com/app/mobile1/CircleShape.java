/*
 * Holds a circle's name, animated position, size animation and reversed and hidden flags in final
 * fields set once by the constructor; create passes this object, with the drawable and layer, to a
 * new ShapeRenderContent, which is returned as the node that draws it.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class CircleShape implements PlayerFactory2 {
  public final String name;
  public final AnimatableValue<PointF, PointF> position;
  public final PointAnimation size;
  public final boolean reversed;
  public final boolean hidden;

  public CircleShape(String name, AnimatableValue<PointF, PointF> position, PointAnimation size,
      boolean reversed, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.reversed = reversed;
    this.hidden = hidden;
  }

  @Override public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
    return new ShapeRenderContent(drawable, layer, this);
  }

  public String getName() {
    return name;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }

  public PointAnimation getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isReversed() {
    return reversed;
  }
}
