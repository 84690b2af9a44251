/*
 * Collects shape, fill, gradient, stroke, corner, size and state-color settings in public fields,
 * set through chainable setters or directly, and turns them into Android drawables. createDrawable
 * builds one GradientDrawable by running the apply steps in a fixed order: shape, gradient or
 * solid fill, stroke, corners, size, then state color, so a later step can override what an
 * earlier one set on the same drawable. When useSelector is true, build and applyTo wrap three
 * such drawables in a StateListDrawable for the pressed, disabled and default states. Fields are
 * read only at build time, so changing them later affects only drawables built afterwards.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableBuilder {

    /* ===================== 基础结构 ===================== */

    public int shape = -1;          // GradientDrawable.Shape
    /**
     * When true, build and applyTo return a StateListDrawable and applyStateColor takes effect;
     * when false, they return a single GradientDrawable with no state color.
     */
    public boolean useSelector;     // 是否使用状态选择器

    /* ===================== 渐变相关 ===================== */

    public int startColor;
    /**
     * Compared against -1 in applyGradient: -1 gives a two-stop gradient of startColor and
     * endColor, and any other value, including the default 0, is used as a middle stop.
     */
    public int centerColor;
    public int endColor;
    /**
     * Applied as the gradient center only when both are non-zero; if either is 0, the drawable
     * keeps its own default center.
     */
    public int centerX, centerY;
    public boolean useLevel;

    public int gradientType;        // 渐变类型（线性 / 放射 / 扫描）
    public int gradientRadius;      // 放射渐变半径
    /**
     * -1 means no gradient, so applyGradient falls back to solidColor; other values go through
     * toOrientation, which recognises only multiples of 45 from 0 to 315.
     */
    public int orientation = -1;    // 渐变方向（角度，0~315）
    /* ===================== 颜色相关 ===================== */

    public int solidColor = -1;     // 纯色

    /* ===================== Stroke 描边 ===================== */

    public int strokeWidth = -1;
    /**
     * Passed to setStroke unchanged and used only when strokeWidth is 0 or more; the default -1 is
     * opaque white as an ARGB int.
     */
    public int strokeColor = -1;
    public float dashWidth, dashGap;

    /* ===================== 圆角 ===================== */

    public float cornerRadius = 0;
    /**
     * The four per-corner radii are used only when cornerRadius is 0 and at least one corner is
     * non-zero; see applyCornerRadius.
     */
    public float topLeftRadius = 0;
    public float topRightRadius = 0;

    public float bottomLeftRadius = 0;
    public float bottomRightRadius = 0;

    /* ===================== 状态 Drawable ===================== */

    public int normalColor;
    /**
     * Together with normalColor, these are the fills applyStateColor picks for the pressed,
     * disabled and default selector entries; they are ignored unless useSelector is true.
     */
    public int pressedColor;
    public int disabledColor;
    /* ===================== 尺寸 ===================== */
    public int width = -1;
    /**
     * A value of 0 or below counts as unset; applySize calls setSize only when at least one of
     * width and height is positive.
     */
    public int height = -1;
    /* ===================== 构建入口 ===================== */

    public Drawable build() {
        // Same choice as applyTo: either a selector of three state drawables, or one drawable
        // built with state 0 so that applyStateColor leaves its fill alone.
        if (useSelector) {
            return createStateDrawable();
        }
        return createDrawable(0);
    }


    /* ===================== 具体构建逻辑 ===================== */

    public DrawableBuilder setShape(int shape) {
        // Each setter only stores its argument and returns this for chaining; no value is checked,
        // and values are interpreted only when a drawable is built.
        this.shape = shape;
        return this;
    }

    public DrawableBuilder setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public final void applyShape(GradientDrawable drawable) {
        // Maps the builder's own codes 0 to 3 onto rectangle, oval, line and ring; -1 or any other
        // code leaves the drawable at its default shape.
        if (shape == -1) return;

        int shapeRes;
        switch (shape) {
            case 0:
                shapeRes = GradientDrawable.RECTANGLE;
                break;
            case 1:
                shapeRes = GradientDrawable.OVAL;
                break;
            case 2:
                shapeRes = GradientDrawable.LINE;
                break;
            case 3:
                shapeRes = GradientDrawable.RING;
                break;
            default:
                return;
        }
        drawable.setShape(shapeRes);
    }

    public final void applySolidColor(GradientDrawable drawable) {
        // -1 is the unset marker, so setColor is skipped whenever solidColor holds -1, which is
        // also opaque white as an ARGB int.
        if (solidColor != -1) {
            drawable.setColor(solidColor);
        }
    }

    public final void applyStroke(GradientDrawable drawable) {
        // A width of 0 or more draws a border; dashWidth of 0 gives a solid line, while positive
        // dashWidth and dashGap give a dashed one.
        if (strokeWidth >= 0) {
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }
    }

    public final void applyCornerRadius(GradientDrawable drawable) {
        // Only rectangles (shape 0) get corners, so an unset shape of -1 gets none; a non-zero
        // cornerRadius rounds all four corners and takes precedence over the per-corner fields.
        if (shape !=  0) return;

        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
            return;
        }

        if (topLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0 || bottomLeftRadius != 0) {
            // setCornerRadii takes x and y radius pairs clockwise from top-left; for example,
            // topLeftRadius 8 with the rest 0 gives {8, 8, 0, 0, 0, 0, 0, 0}.
            float[] radii = new float[8];

            radii[0] = radii[1] = topLeftRadius;

            radii[2] = radii[3] = topRightRadius;

            radii[4] = radii[5] = bottomRightRadius;

            radii[6] = radii[7] = bottomLeftRadius;
            drawable.setCornerRadii(radii);
        }


    }

    public final void applyStateColor(GradientDrawable drawable, int state) {
        // state is the attribute createStateDrawable passes to createDrawable, with state_enabled
        // negated for the disabled entry, and 0 means a plain drawable; createDrawable calls this
        // last, so the state color is set after the gradient or solid fill.
        if (!useSelector || state == 0) return;

        switch (state) {
            case android.R.attr.state_pressed:
                drawable.setColor(pressedColor);
                break;
            case android.R.attr.state_enabled:
                drawable.setColor(normalColor);
                break;
            case -android.R.attr.state_enabled:
                drawable.setColor(disabledColor);
                break;
        }
    }

    public final void applyGradient(GradientDrawable drawable) {
        // Orientation -1 means a plain fill: only solidColor is applied and every other gradient
        // field is ignored; when a gradient is used, solidColor is not applied.
        if (orientation == -1) {
            applySolidColor(drawable);
            return;
        }

        drawable.setOrientation(toOrientation(orientation));

        if (centerColor == -1) {
            drawable.setColors(new int[]{startColor, endColor});
        } else {
            drawable.setColors(new int[]{startColor, centerColor, endColor});
        }

        // gradientType values other than 0, 1 and 2 leave the drawable's gradient type untouched,
        // and gradientRadius is applied only for radial (1).
        switch (gradientType) {
            case 0:
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                break;
            case 1:
                drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                drawable.setGradientRadius(gradientRadius);
                break;
            case 2:
                drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                break;
        }

        drawable.setUseLevel(useLevel);

        if (centerX != 0 && centerY != 0) {
            drawable.setGradientCenter(centerX, centerY);
        }
    }


    public final void applySize(GradientDrawable drawable) {
        if (width > 0 || height > 0) {
            drawable.setSize(width, height);
        }
    }

    public final StateListDrawable createStateDrawable() {
        // StateListDrawable uses the first entry whose state set matches, so order matters:
        // pressed-and-enabled first, then disabled, then the empty set, which matches every state
        // and must stay last. Example: an enabled view that is not pressed fails the first two
        // entries and gets the third, filled with normalColor.
        StateListDrawable selector = new StateListDrawable();

        selector.addState(
                new int[]{
                        android.R.attr.state_pressed,
                        android.R.attr.state_enabled
                },
                createDrawable(android.R.attr.state_pressed)
        );

        selector.addState(
                new int[]{-android.R.attr.state_enabled},
                createDrawable(-android.R.attr.state_enabled)
        );

        selector.addState(
                new int[]{},
                createDrawable(android.R.attr.state_enabled)
        );

        return selector;
    }

    public final GradientDrawable createDrawable(int state) {
        // Builds a new GradientDrawable on every call, so a selector holds three separate
        // instances that share no state.
        GradientDrawable drawable = new GradientDrawable();

        applyShape(drawable);
        applyGradient(drawable);
        applyStroke(drawable);
        applyCornerRadius(drawable);
        applySize(drawable);
        applyStateColor(drawable, state);

        return drawable;
    }

    public final GradientDrawable.Orientation toOrientation(int angle) {
        // Angles run counter-clockwise from left-to-right: 0 is left to right, 90 bottom to top,
        // 270 top to bottom; any angle outside the eight listed multiples of 45, such as 30 or
        // 360, returns null.
        switch (angle) {
            case 0:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
        }
        return null;
    }

    /* ===================== 公共工具方法 ===================== */

    public void applyTo(android.view.View view) {
        // Makes the same choice as build and sets the result as the view's background, replacing
        // any background it had.
        Drawable drawable = useSelector ? createStateDrawable() : createDrawable(0);
        view.setBackground(drawable);
    }

    public DrawableBuilder setTopRightRadius(float radius) {
        this.topRightRadius = radius;
        return this;
    }

    public DrawableBuilder setGradientType(int gradientType) {
        this.gradientType = gradientType;
        return this;
    }

    public DrawableBuilder setGradientRadius(int gradientRadius) {
        this.gradientRadius = gradientRadius;
        return this;
    }


    public DrawableBuilder setCenterY(int y) {
        this.centerY = y;
        return this;
    }

    public DrawableBuilder setCenterX(int x) {
        this.centerX = x;
        return this;
    }

    public DrawableBuilder setDisabledColor(int disabledColor) {
        this.disabledColor = disabledColor;
        return this;
    }

    public DrawableBuilder setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
        return this;
    }

    public DrawableBuilder setUseLevel(boolean useLevel) {
        this.useLevel = useLevel;
        return this;
    }

    public DrawableBuilder setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        return this;
    }

    public DrawableBuilder setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public DrawableBuilder setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    public DrawableBuilder setUseSelector(boolean useSelector) {
        this.useSelector = useSelector;
        return this;
    }

    public DrawableBuilder setStartColor(int startColor) {
        this.startColor = startColor;
        return this;
    }

    public DrawableBuilder setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public DrawableBuilder setDashGap(float dashGap) {
        this.dashGap = dashGap;
        return this;
    }
    public DrawableBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public DrawableBuilder setEndColor(int endColor) {
        this.endColor = endColor;
        return this;
    }

    /**
     * -1 turns the stroke off; 0 or more draws one.
     */
    public DrawableBuilder setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * Expects -1 for a plain fill or a multiple of 45 from 0 to 315; see toOrientation.
     */
    public DrawableBuilder setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Pass -1 for a two-color gradient.
     */
    public DrawableBuilder setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        return this;
    }

    public DrawableBuilder setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public DrawableBuilder setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        return this;
    }

    public DrawableBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public DrawableBuilder setDashWidth(float dashWidth) {
        this.dashWidth = dashWidth;
        return this;
    }

}
