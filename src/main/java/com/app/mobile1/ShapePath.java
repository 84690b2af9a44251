package com.app.mobile1;

/**
 * Immutable shape description. createDrawable builds a new ShapePathContent on each call, with
 * this object as its model.
 */
public class ShapePath implements PlayerFactory2 {
  public final String name;
  public final int index;
  public final PathKeyframeAnimation edge;
  public final boolean included;

  public ShapePath(String name, int index, PathKeyframeAnimation edge, boolean included) {
    this.name = name;
    this.index = index;
    this.edge = edge;
    this.included = included;
  }

  @Override public TreeNode createDrawable(
      LottieDrawable lottieDrawable, BaseLayer layer) {
    return new ShapePathContent(lottieDrawable, layer, this);
  }

  public String getName() {
    return name;
  }

  public PathKeyframeAnimation getEdge() {
    return edge;
  }

  public boolean isIncluded() {
    return included;
  }

  /**
   * Only name and index are printed; edge and included are left out.
   */
  @Override public String toString() {
    return "ShapePath{" + "name=" + name + ", index=" + index + '}';
  }
}
