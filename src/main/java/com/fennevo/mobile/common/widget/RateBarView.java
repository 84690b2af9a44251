/*
 * Horizontal rate bar that paints one drawable across a width of rateWidth pixels, anchored to the
 * left edge in view mode 0 or to the right edge in mode 1. setRate turns a fraction of the
 * measured width into that pixel width, and setHigh swaps the drawable; both trigger a redraw.
 * Skin attributes are loaded at construction and reapplied through refresh.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.app.mobile1.Refreshable;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.SkinAttrHelper;
import com.app.mobile1.StyleableRes;

public class RateBarView extends View implements Refreshable {
    public Drawable highDrawable;
    public SkinAttrHelper skinHelper;
    public int rateWidth = 0;
    public int viewMode = 0;

    public RateBarView(Context context) {
        this(context, null);
    }

    public RateBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.RateBarView);
        highDrawable = typedArray.getDrawable(StyleableRes.RateBarView_highDrawable);
        viewMode = typedArray.getInt(StyleableRes.RateBarView_view_mode, 0);
        typedArray.recycle();
        // In the layout editor, supply a fallback drawable and a fixed 40 px bar so the preview is
        // not blank.
        if (isInEditMode()) {
            if (highDrawable == null) {
                highDrawable = ResourcesCompat.getDrawable(getResources(), ResourceIds5.bg_rate_bar_high, null);
            }
            rateWidth = 40;
        }
        skinHelper = new SkinAttrHelper(this);
        skinHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highDrawable == null) {
            return;
        }
        int viewHeight = getMeasuredHeight();
        // For any mode other than 0 or 1 the bounds are not set here, so the drawable keeps
        // whatever bounds it already had.
        switch (viewMode) {
            case 0: {
                highDrawable.setBounds(0, 0, rateWidth, viewHeight);
                break;
            }
            case 1: {
                int viewWidth = getMeasuredWidth();
                highDrawable.setBounds(viewWidth - rateWidth, 0, viewWidth, viewHeight);
                break;
            }
        }

        highDrawable.draw(canvas);
    }

    public void setHigh(@DrawableRes int highRes) {
        highDrawable = ResourcesCompat.getDrawable(getResources(), highRes, null);

        invalidate();
    }

    public void setRate(float rate) {
        // Uses the width measured at call time: rate 0.25 on a 400 px view gives 100 px. If called
        // before measurement, the width is 0 and so is the bar, and it is not recomputed on
        // resize.
        rateWidth = (int) (getMeasuredWidth() * rate);

        invalidate();
    }

    @Override
    public void refresh() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
