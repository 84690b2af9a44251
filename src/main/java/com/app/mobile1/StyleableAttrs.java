package com.app.mobile1;

/**
 * Styleable attribute arrays and their indices, taken from R. The indices stay compile-time
 * constants.
 */
public final class StyleableAttrs {
    public static final int[] PercentLineView = R.styleable.PercentLineView;
    public static final int PercentLineView_style = R.styleable.PercentLineView_style;
    public static final int[] RatioImageView = R.styleable.RatioImageView;
    public static final int RatioImageView_ratio = R.styleable.RatioImageView_ratio;
    public static final int[] positionCenterTextView = R.styleable.positionCenterTextView;
    public static final int positionCenterTextView_horizontalGravity = R.styleable.positionCenterTextView_horizontalGravity;
    public static final int positionCenterTextView_horizontalPosition = R.styleable.positionCenterTextView_horizontalPosition;
    public static final int positionCenterTextView_verticalGravity = R.styleable.positionCenterTextView_verticalGravity;
    public static final int positionCenterTextView_verticalPosition = R.styleable.positionCenterTextView_verticalPosition;

    private StyleableAttrs() {
    }
}
