/*
 * Text view whose colour follows a checked flag. XML supplies the initial flag, both colours and
 * whether a check image is used; setChecked later updates the selected state, the colour and the
 * right-hand drawable together.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.app.mobile1.StyleableRes;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ColorIds;

/**
 * 可选中文本
 */
public class CheckableTextView extends SkinCompatTextView {
    @ColorInt
    public int checkedColor;
    @ColorInt
    public int uncheckedColor;

    public boolean checked = false;
    public boolean checkedByRightImg = false;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The theme-based lookup takes defStyleAttr into account. The array is recycled before
        // updateTextColor, which only needs the copied fields.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.CheckableTextView, defStyleAttr, 0);
        readAttributes(context, a);
        a.recycle();
        // Only the colour reflects the XML checked value here; the selected state and the right
        // image are set only by setChecked.
        updateTextColor();
    }

    @SuppressWarnings("deprecation")
    public final void readAttributes(Context context, TypedArray a) {
        checked = a.getBoolean(StyleableRes.CheckableTextView_checked, false);
        checkedByRightImg = a.getBoolean(StyleableRes.CheckableTextView_checkedByRightImg, false);
        try {
            // Both colours fall back to the white colour resource when the attribute is missing.
            // If ColorUtils3.getColor throws, the deprecated Resources.getColor resolves the same
            // resource id.
            checkedColor = ColorUtils3.getColor(getContext(), a.getResourceId(StyleableRes.CheckableTextView_check_color, ColorIds.white));
        } catch (Exception w) {
            checkedColor = context.getResources().getColor(a.getResourceId(StyleableRes.CheckableTextView_check_color, ColorIds.white));
        }

        try {
            uncheckedColor = ColorUtils3.getColor(getContext(), a.getResourceId(StyleableRes.CheckableTextView_uncheck_color, ColorIds.white));
        } catch (Exception w) {
            uncheckedColor = context.getResources().getColor(a.getResourceId(StyleableRes.CheckableTextView_uncheck_color, ColorIds.white));
        }
    }

    public final void updateTextColor() {
        setTextColor(checked ? checkedColor : uncheckedColor);
    }

    public void setChecked(boolean checked) {
        // The same value returns early, so setting the XML's initial value again changes nothing.
        if (this.checked == checked) {
            return;
        }
        setSelected(checked);
        this.checked = checked;
        setTextColor(checked ? checkedColor : uncheckedColor);
        if (checkedByRightImg) {
            if (checked) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds5.ic_checked_right, 0);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // When the check image isn't used, every change clears all compound drawables, so
            // drawables set elsewhere are removed.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }
    }
}
