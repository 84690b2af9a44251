/*
 * Lays out two PercentView children side by side that split the width evenly. Callers reach them
 * through leftView and rightView to set their mode and colour.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class PercentLayout extends LinearLayout {

    public PercentView leftView;
    public PercentView rightView;

    /**
     * These colours are static, so every instance shares them.
     */
    public static int colorTrack = Color.parseColor("#e0e0e0");
    public static int colorProgress = Color.parseColor("#2684e5");


    public static int colorBackground = Color.parseColor("#f3f3f3");


    public PercentLayout(Context context) {
        super(context);

        initViews();
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public final void initViews() {
        leftView = new PercentView(getContext());
        rightView = new PercentView(getContext());

        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.weight = 1f;
        // With width 0 and weight 1 on both children, LinearLayout hands out all the width by
        // weight, giving each child exactly half.
        leftParams.width = 0;

        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.weight = 1f;
        rightParams.width = 0;
        addView(leftView, leftParams);
        addView(rightView, rightParams);
    }
}
