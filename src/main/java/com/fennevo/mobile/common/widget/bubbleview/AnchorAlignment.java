package com.fennevo.mobile.common.widget.bubbleview;

/**
 * A pair of int constants, one per axis. Values are not validated, and an unknown value makes the
 * layout steps skip that axis.
 */
public class AnchorAlignment {

    public int horizontalAlign;
    public int verticalAlign;

    // Horizontal, centered on the control when possible
    public static final int HORIZON_CENTER = 0;
    // Horizontal, window outside the control, on its left side
    public static final int TO_LEFT_OF = 1;
    // Horizontal, window outside the control, on its right side
    public static final int TO_RIGHT_OF = 2;
    // Horizontal, the left edges of the window and the control are aligned
    public static final int ALIGN_INSIDE_LEFT = 3;
    // Horizontal, the right edges of the window and the control are aligned
    public static final int ALIGN_INSIDE_RIGHT = 4;

    // Vertical, centered on the control
    public static final int VERTICAL_CENTER = 0;
    // Vertical, the bottom edge of the window and the top of the control are aligned
    public static final int ABOVE = 1;
    // Vertical, the top edge of the window and the bottom of the control are aligned
    public static final int BELOW = 2;
    // Vertical, the top edges of the window and the control are aligned
    public static final int ALIGN_INSIDE_TOP = 3;
    // Vertical, the bottom edges of the window and the control are aligned
    public static final int ALIGN_INSIDE_BOTTOM = 4;

    public AnchorAlignment(int horizontal, int vertical) {
        horizontalAlign = horizontal;
        verticalAlign = vertical;
    }

    public int getHorizontalAlign() {
        return horizontalAlign;
    }

    public int getVerticalAlign() {
        return verticalAlign;
    }

    /**
     * True when the bubble sits fully outside the anchor vertically.
     */
    public final boolean isVertical() {
        return (verticalAlign == AnchorAlignment.ABOVE || verticalAlign == AnchorAlignment.BELOW);
    }

    /**
     * True when the bubble sits fully outside the anchor horizontally.
     */
    public final boolean isHorizontal() {
        return (horizontalAlign == AnchorAlignment.TO_LEFT_OF || horizontalAlign == AnchorAlignment.TO_RIGHT_OF);
    }

    /**
     * An arrow appears only when exactly one axis is outside the anchor, and it points back toward
     * the anchor. A bubble right of the anchor gets a Left arrow. Corner placements and fully
     * inside placements get None.
     */
    public Bubble.ArrowDirection getArrowDirection() {
        Bubble.ArrowDirection direction = Bubble.ArrowDirection.None;

        if (isHorizontal() && !isVertical()) {
            if (horizontalAlign == AnchorAlignment.TO_RIGHT_OF) {
                direction = Bubble.ArrowDirection.Left;
            } else if (horizontalAlign == AnchorAlignment.TO_LEFT_OF) {
                direction = Bubble.ArrowDirection.Right;
            }

        } else if (!isHorizontal() && isVertical()) {

            if (verticalAlign == AnchorAlignment.BELOW) {
                direction = Bubble.ArrowDirection.Up;
            } else if (verticalAlign == AnchorAlignment.ABOVE) {
                direction = Bubble.ArrowDirection.Down;
            }
        }

        return direction;
    }
}
