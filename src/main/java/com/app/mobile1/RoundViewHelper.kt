/*
 * Styles a view's background from RoundTextView attributes: fill and pressed colors, stroke, and
 * one shared corner radius or four per-corner radii. initAttributes only reads these into fields.
 * updateBackground builds the drawables from them, either a RippleDrawable or a StateListDrawable
 * with an optional pressed entry, and can also give a TextView a pressed text color.
 * applyDrawableStyle is the shared step that paints one GradientDrawable. The two setters change
 * one field and rebuild the background at once.
 */
package com.app.mobile1

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class RoundViewHelper(
    private val view: View,
    private val context: Context,
    attrs: AttributeSet?
) {
    private var backgroundColor: Int = 0
    private var backgroundPressColor: Int = 0
    private var cornerRadius: Int = 0
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var strokePressColor: Int = 0
    private var textPressColor: Int = 0

    private var isRadiusHalfHeight: Boolean = false
    private var isWidthHeightEqual: Boolean = false

    /**
     * Holds x and y radius pairs in GradientDrawable order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    private val radius = FloatArray(8) // 分别对应四个角
    private var cornerRadiusTL: Int = 0
    private var cornerRadiusTR: Int = 0
    private var cornerRadiusBL: Int = 0
    private var cornerRadiusBR: Int = 0

    private var isRippleEnabled: Boolean = false
    private val normalGradient = GradientDrawable()
    private val pressGradient = GradientDrawable()

    init {
        initAttributes(context, attrs)
    }

    /**
     * Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dp2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    @TargetApi(11)
    fun createColorStateList(normal: Int, pressed: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf()
            ),
            intArrayOf(pressed, pressed, pressed, normal)
        )
    }

    fun isRadiusHalfHeight(): Boolean {
        return isRadiusHalfHeight
    }

    fun isWidthHeightEqual(): Boolean {
        return isWidthHeightEqual
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The 0x7FFFFFFF press-color defaults act as a not-set marker that updateBackground
        // compares against.
        val a = context.obtainStyledAttributes(attrs, StyleableRes.RoundTextView)
        backgroundColor = a.getColor(StyleableRes.RoundTextView_rv_backgroundColor, 0x00000000)
        backgroundPressColor = a.getColor(StyleableRes.RoundTextView_rv_backgroundPressColor, 0x7FFFFFFF)
        cornerRadius = a.getDimensionPixelSize(StyleableRes.RoundTextView_rv_cornerRadius, 0)
        strokeWidth = a.getDimensionPixelSize(StyleableRes.RoundTextView_rv_strokeWidth, 0)
        strokeColor = a.getColor(StyleableRes.RoundTextView_rv_strokeColor, 0)
        strokePressColor = a.getColor(StyleableRes.RoundTextView_rv_strokePressColor, 0x7FFFFFFF)
        textPressColor = a.getColor(StyleableRes.RoundTextView_rv_textPressColor, 0x7FFFFFFF)
        isRadiusHalfHeight = a.getBoolean(StyleableRes.RoundTextView_rv_isRadiusHalfHeight, false)
        isWidthHeightEqual = a.getBoolean(StyleableRes.RoundTextView_rv_isWidthHeightEqual, false)
        cornerRadiusTL = a.getDimensionPixelSize(StyleableRes.RoundTextView_rv_cornerRadius_TL, 0)
        cornerRadiusTR = a.getDimensionPixelSize(StyleableRes.RoundTextView_rv_cornerRadius_TR, 0)
        cornerRadiusBL = a.getDimensionPixelSize(StyleableRes.RoundTextView_rv_cornerRadius_BL, 0)
        cornerRadiusBR = a.getDimensionPixelSize(StyleableRes.RoundTextView_rv_cornerRadius_BR, 0)
        // Ripple defaults to on when the attribute is absent.
        isRippleEnabled = a.getBoolean(StyleableRes.RoundTextView_rv_isRippleEnable, true)
        a.recycle()
    }

    /**
     * Nothing calls this from init. The background only changes once this runs, either directly or
     * through setCornerRadius or setStrokeColor.
     */
    fun updateBackground() {
        val stateDrawable = StateListDrawable()
        val rippleDrawable: Drawable

        if (isRippleEnabled) {
            applyDrawableStyle(normalGradient, backgroundColor, strokeColor)
            // The ripple color is backgroundPressColor for pressed, focused or activated states,
            // and backgroundColor otherwise. No mask layer is set, and the stroke press color is
            // not applied on this path.
            rippleDrawable = RippleDrawable(
                createColorStateList(backgroundColor, backgroundPressColor),
                normalGradient,
                null
            )
            view.background = rippleDrawable
        } else {
            applyDrawableStyle(normalGradient, backgroundColor, strokeColor)
            // The unpressed entry is always present, so a view that is not pressed always shows
            // normalGradient.
            stateDrawable.addState(intArrayOf(-android.R.attr.state_pressed), normalGradient)
            // The pressed entry is added only if at least one press color was set. Any unset part
            // falls back to its normal color; for example, if only strokePressColor is set, the
            // pressed drawable keeps backgroundColor.
            if (backgroundPressColor != 0x7FFFFFFF || strokePressColor != 0x7FFFFFFF) {
                val pressBg = if (backgroundPressColor == 0x7FFFFFFF) backgroundColor else backgroundPressColor
                val pressStroke = if (strokePressColor == 0x7FFFFFFF) strokeColor else strokePressColor
                applyDrawableStyle(pressGradient, pressBg, pressStroke)
                stateDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressGradient)
            }
            view.background = stateDrawable
        }

        if (view is TextView && textPressColor != 0x7FFFFFFF) {
            val textView = view as TextView
            // Only the default color of the existing list is kept, so any other states it defined
            // are replaced by this two-state list.
            val originalColor = textView.textColors
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed)),
                intArrayOf(originalColor.defaultColor, textPressColor)
            )
            textView.setTextColor(colorStateList)
        }
    }

    // 辅助方法：应用统一样式
    fun applyDrawableStyle(gd: GradientDrawable, bgColor: Int, strokeColor: Int) {
        gd.setColor(bgColor)

        // Any single corner above 0 switches to per-corner mode, where unset corners become 0
        // rather than cornerRadius. For example, TL=8 with the rest 0 rounds only the top-left
        // corner.
        val hasIndividualRadius = cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0

        if (hasIndividualRadius) {
            radius[0] = cornerRadiusTL.toFloat()
            radius[1] = cornerRadiusTL.toFloat()
            radius[2] = cornerRadiusTR.toFloat()
            radius[3] = cornerRadiusTR.toFloat()
            radius[4] = cornerRadiusBR.toFloat()
            radius[5] = cornerRadiusBR.toFloat()
            radius[6] = cornerRadiusBL.toFloat()
            radius[7] = cornerRadiusBL.toFloat()
            gd.cornerRadii = radius
        } else {
            gd.cornerRadius = cornerRadius.toFloat()
        }

        // A strokeWidth of 0 from the attribute default draws no visible stroke.
        gd.setStroke(strokeWidth, strokeColor)
    }

    fun setCornerRadius(radius: Int) {
        // The argument is in dp and converted here. It has no visible effect while any per-corner
        // radius is above 0.
        this.cornerRadius = dp2px(radius.toFloat())
        updateBackground()
    }

    fun setStrokeColor(strokeColor: Int) {
        // The color is stored as given; the next background rebuild uses it for the normal state,
        // and for the pressed state when strokePressColor is unset.
        this.strokeColor = strokeColor
        updateBackground()
    }
}
