/*
 * Shows a two-sided comparison bar made of two equal-width PercentView halves with a thin plain
 * view between them. The left half uses side 1 and fills from its right edge, and the right half
 * uses side 2 and fills from its left edge, so both fills grow outward from the separator. Styled
 * attributes and night mode set the colors and the slant once, during construction. setPercents
 * turns two raw weights into shares and hands one to each half, while the color setters
 * reconfigure a single half.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.mobile1.NumberUtils;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StyleableRes2;

public class PercentLayout extends LinearLayout {

    public PercentView rightView;
    public PercentView leftView;
    /**
     * Passed to both halves as their slant width, in pixels.
     */
    public int offset;
    public int separator;
    public int bgColor;
    public int leftEndColor;
    public int leftStartColor;
    public int rightStartColor;
    public int rightEndColor;
    public float leftPercent;
    public float rightPercent;

    public PercentLayout(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttrs(context, attrs);
    }

    /**
     * When attrs is null the attribute block is skipped and these fields keep their Java default
     * of zero. Night mode then replaces bgColor, so in night mode any bgColor attribute has no
     * effect.
     */
    public final void initAttrs(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes2.PercentLayout);
            // These fallbacks are plain pixel counts, not dp: 3 px of slant and 1 px of separator.
            offset = ta.getDimensionPixelSize(StyleableRes2.PercentLayout_offset, 3);
            separator = ta.getDimensionPixelSize(StyleableRes2.PercentLayout_separator, 1);
            bgColor = ta.getColor(StyleableRes2.PercentLayout_bgColor, 0xFFE7F0FC);
            leftStartColor = ta.getColor(StyleableRes2.PercentLayout_leftStartColor, 0xFF0000FF);
            leftEndColor = ta.getColor(StyleableRes2.PercentLayout_leftEndColor, 0xFF0000FF);
            rightStartColor = ta.getColor(StyleableRes2.PercentLayout_rightStartColor, 0xFFFF0000);
            rightEndColor = ta.getColor(StyleableRes2.PercentLayout_rightEndColor, 0xFFFF0000);
            ta.recycle();
        }


        AppConfig ssMgr = AppConfig.getInstance();
        if (ssMgr.isNightMode()) {
            bgColor = 0xFF0D0E12;
        }

        // Clears any existing children so the layout holds exactly the three views added below.
        removeAllViews();
        leftView = new PercentView(getContext());
        rightView = new PercentView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Zero width with equal weights splits the space left after the separator evenly; for
        // example, 201 px with a 1 px separator gives each half 100 px.
        lp.weight = 1;
        lp.width = 0;
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rp.weight = 1;
        rp.width = 0;
        View view = new View(getContext());
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sp.width = separator;
        addView(leftView, lp);
        addView(view, sp);
        addView(rightView, rp);
        // Side 1 selects the left drawing in PercentView and side 2 selects the right one.
        leftView.configure(1, offset, bgColor, leftStartColor, leftEndColor);
        rightView.configure(2, offset, bgColor, rightStartColor, rightEndColor);
        setBackgroundColor(bgColor);
    }

    public void setLeftColors(int startColor, int endColor) {
        leftStartColor = startColor;
        leftEndColor = endColor;
        if (leftView != null) {
            leftView.configure(1, offset, bgColor, startColor, endColor);
        }
    }

    /**
     * Normalizes the two weights into shares that sum to 1; for example, 3 and 1 give 0.75 and
     * 0.25. When the weights add to zero, both shares become 0 instead of dividing by zero.
     */
    public void setPercents(float leftWeight, float rightWeight) {
        float totalPercent = leftWeight + rightWeight;
        if (totalPercent == 0) {
            leftPercent = 0;
            rightPercent = 0;
        } else {
            leftPercent = leftWeight / totalPercent;
            rightPercent = rightWeight / totalPercent;
        }
        if (leftView != null) {
            leftView.setPercent(leftPercent);
        }
        if (rightView != null) {
            rightView.setPercent(rightPercent);
        }
    }

    /**
     * Parses both strings with NumberUtils.toFloat before normalizing them.
     */
    public void setPercentsFromStrings(String left, String right) {
        setPercents(NumberUtils.toFloat(left), NumberUtils.toFloat(right));
    }

    public void setRightColors(int startColor, int endColor) {
        rightStartColor = startColor;
        rightEndColor = endColor;
        if (rightView != null) {
            rightView.configure(2, offset, bgColor, startColor, endColor);
        }
    }
}
