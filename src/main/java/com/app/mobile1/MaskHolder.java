/*
 * Groups a mask's mode, path keyframe animation, canvas op and inverted flag as public final
 * fields set once in the constructor, each also exposed through a getter; MaskMode lists the three
 * modes.
 */
package com.app.mobile1;

public class MaskHolder {
  public final MaskMode maskMode;
  public final PathKeyframeAnimation shape;
  public final CanvasOp canvasOp;
  public final boolean inverted;

  public MaskHolder(MaskMode maskMode, PathKeyframeAnimation shape, CanvasOp canvasOp, boolean inverted) {
    this.maskMode = maskMode;
    this.shape = shape;
    this.canvasOp = canvasOp;
    this.inverted = inverted;
  }

  public MaskMode getMaskMode() {
    return maskMode;
  }

  public PathKeyframeAnimation getShape() {
    return shape;
  }

  public CanvasOp getCanvasOp() {
    return canvasOp;
  }

  public boolean isInverted() {
    return inverted;
  }

  public enum MaskMode {
    MASK_MODE_ADD,
    MASK_MODE_SUBTRACT,
    MASK_MODE_INTERSECT
  }
}
