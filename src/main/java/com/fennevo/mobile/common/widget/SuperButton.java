/*
 * A button whose background is built from styled attributes. loadAttributes copies each
 * SuperButton attribute into a public field, then setupShape feeds those fields into a new
 * DrawableBuilder, applies the result to this button and sets the text gravity. The constructor
 * runs these two steps in that order, so the builder sees the loaded values. Changing a field
 * afterwards has no visible effect until setupShape runs again, and each such run creates a fresh
 * builder.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.app.mobile1.DrawableBuilder;
import com.app.mobile1.StyleableRes;

public class SuperButton extends AppCompatButton {

    public DrawableBuilder shapeBuilder;
    public int gravity;
    public int shapeType;
    /**
     * Fallback for the solid and stroke colors when their attributes are absent; defaultColor
     * below plays the same role for the three selector colors.
     */
    public int unsetColor = 0x20000000;
    public int defaultColor = 0x20000000;
    public int solidColor;
    public int selectorPressedColor;
    public int selectorDisableColor;
    public int selectorNormalColor;
    /**
     * Corner radii, like the dash sizes, are read as whole pixel sizes and stored as floats.
     */
    public float cornersRadius;
    public float cornersTopLeftRadius;
    public float cornersTopRightRadius;
    public float cornersBottomLeftRadius;
    public float cornersBottomRightRadius;
    public int strokeWidth;
    public float strokeDashWidth;
    public float strokeDashGap;
    public int strokeColor;
    /**
     * Both sizes default to 0, except sizeHeight, which defaults to 48dp converted to pixels.
     */
    public int sizeWidth;
    public int sizeHeight;
    /**
     * Read as a float attribute and truncated to an int; it is -1 when the attribute is absent.
     */
    public int gradientAngle;
    public int gradientType;
    public int gradientCenterX;
    public int gradientCenterY;
    public int gradientRadius;
    public int gradientStartColor;
    public int gradientCenterColor;
    public int gradientEndColor;
    public boolean gradientUseLevel;
    public boolean useSelector;
    public Context context;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
        setupShape();
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, which rounds positive
     * input to the nearest pixel. For example, 1dp at density 1.5 gives 1.5 + 0.5 = 2.0, so 2
     * pixels, where plain truncation would give 1.
     */
    public final int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public final void loadAttributes(AttributeSet attrs) {
        // Called without a default style attribute, so the constructor's defStyleAttr does not
        // affect these values; only the XML attributes and the theme do.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SuperButton);
        gravity = typedArray.getInt(StyleableRes.SuperButton_sGravity, 0);
        shapeType = typedArray.getInt(StyleableRes.SuperButton_sShapeType, 0);
        solidColor = typedArray.getColor(StyleableRes.SuperButton_sSolidColor, unsetColor);
        selectorPressedColor = typedArray.getColor(StyleableRes.SuperButton_sSelectorPressedColor, defaultColor);
        selectorDisableColor = typedArray.getColor(StyleableRes.SuperButton_sSelectorDisableColor, defaultColor);
        selectorNormalColor = typedArray.getColor(StyleableRes.SuperButton_sSelectorNormalColor, defaultColor);
        cornersRadius = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sCornersRadius, 0);
        cornersTopLeftRadius = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sCornersTopLeftRadius, 0);
        cornersTopRightRadius = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sCornersTopRightRadius, 0);
        cornersBottomLeftRadius = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sCornersBottomLeftRadius, 0);
        cornersBottomRightRadius = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sCornersBottomRightRadius, 0);
        strokeWidth = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sStrokeWidth, 0);
        strokeDashWidth = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sStrokeDashWidth, 0);
        strokeDashGap = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sStrokeDashGap, 0);
        strokeColor = typedArray.getColor(StyleableRes.SuperButton_sStrokeColor, unsetColor);
        sizeWidth = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sSizeWidth, 0);
        sizeHeight = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sSizeHeight, dpToPx(context, 48));
        gradientAngle = (int) typedArray.getFloat(StyleableRes.SuperButton_sGradientAngle, -1f);
        gradientCenterX = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sGradientCenterX, 0);
        gradientCenterY = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sGradientCenterY, 0);
        gradientRadius = typedArray.getDimensionPixelSize(StyleableRes.SuperButton_sGradientGradientRadius, 0);
        gradientStartColor = typedArray.getColor(StyleableRes.SuperButton_sGradientStartColor, -1);
        gradientCenterColor = typedArray.getColor(StyleableRes.SuperButton_sGradientCenterColor, -1);
        gradientEndColor = typedArray.getColor(StyleableRes.SuperButton_sGradientEndColor, -1);
        gradientType = typedArray.getInt(StyleableRes.SuperButton_sGradientType, 0);
        gradientUseLevel = typedArray.getBoolean(StyleableRes.SuperButton_sGradientUseLevel, false);
        useSelector = typedArray.getBoolean(StyleableRes.SuperButton_sUseSelector, false);
        // Recycling hands the array back for reuse, so every field must be read before this point.
        typedArray.recycle();
    }

    public final void setupShape() {
        // Makes the button take the pressed state even before any click listener is set, so the
        // pressed selector color can show.
        setClickable(true);
        (shapeBuilder = new DrawableBuilder()).setShape(shapeType)
                .setCornerRadius(cornersRadius)
                .setTopLeftRadius(cornersTopLeftRadius)
                .setTopRightRadius(cornersTopRightRadius)
                .setBottomRightRadius(cornersBottomRightRadius)
                .setBottomLeftRadius(cornersBottomLeftRadius)
                .setSolidColor(solidColor)
                .setStrokeColor(strokeColor)
                .setStrokeWidth(strokeWidth)
                .setDashWidth(strokeDashWidth)
                .setDashGap(strokeDashGap)
                .setUseSelector(useSelector)
                .setNormalColor(selectorNormalColor)
                .setPressedColor(selectorPressedColor)
                .setDisabledColor(selectorDisableColor)
                .setWidth(sizeWidth)
                .setHeight(sizeHeight)
                .setGradientType(gradientType)
                .setGradientRadius(gradientRadius)
                .setOrientation(gradientAngle)
                .setUseLevel(gradientUseLevel)
                .setCenterX(gradientCenterX)
                .setCenterY(gradientCenterY)
                .setStartColor(gradientStartColor)
                .setCenterColor(gradientCenterColor)
                .setEndColor(gradientEndColor)
                .applyTo(this);
        // Gravity does not depend on the drawable and is applied last, after the background is
        // set.
        applyGravity();
    }

    public final void applyGravity() {
        // Maps the sGravity integer. 0, the default, centres the text; 1 and 2 centre it
        // vertically against the left or right edge; 3 and 4 centre it horizontally against the
        // top or bottom edge. Any other value leaves the button's existing gravity unchanged.
        switch (gravity) {
            case 0:
                setGravity(Gravity.CENTER);
                break;
            case 1:
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case 4:
                setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }
}
