/*
 * Row comparing two integer values under a label, with one coloured bar sized to the larger
 * value's share of a given width. Each call removes the old children and inflates the
 * leftRightProgress layout again, so repeated calls never stack rows. The three-argument
 * constructor draws the empty state, labelled with the view's tag.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ScreenUtils;

public class LeftRightProgressView extends LinearLayout {

    public LeftRightProgressView(Context context) {
        super(context);
    }

    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view's tag, for example set as android:tag in XML, becomes the label; with both
        // values 0, only the label is shown.
        setProgress(0, getTag().toString(), 0, 0);
    }

    public void setProgress(int maxWidth, String tag, int aWidth, int bWidth) {
        setProgressWithLabels(maxWidth, tag, aWidth, bWidth, null, null);
    }

    /**
     * With both values 0, the method returns after setting the label, so the value texts and bar
     * keep their layout defaults and the division by aWidth + bWidth below is never reached.
     */
    public void setProgressWithLabels(int maxWidth, String tag, int aWidth, int bWidth, String leftLabel, String rightLabel) {
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes3.leftRightProgress, this, false);
        ((TextView) view.findViewById(IdRes2.label)).setText(tag);
        if (aWidth == 0 && bWidth == 0) {
            addView(view);
            return;
        }

        TextView leftText = view.findViewById(IdRes2.leftValue);
        TextView rightText = view.findViewById(IdRes2.rightValue);
        // Custom labels replace the numbers only when both are given; if either is null, both
        // texts show the raw integers.
        if (leftLabel != null && rightLabel != null) {
            leftText.setText(leftLabel + "");
            rightText.setText(rightLabel + "");
        } else {
            leftText.setText(aWidth + "");
            rightText.setText(bWidth + "");
        }
        RelativeLayout bar = view.findViewById(IdRes2.bar);
        // A maxWidth of 0 shows the numbers but leaves the bar at its layout size and colour.
        if (maxWidth == 0) {
            addView(view);
            return;
        }

        // Integer share of maxWidth; for example a=3, b=1 and maxWidth=200 give 150 and 50. Only
        // the larger side's bar is drawn, 4dp tall: left-aligned red when a >= b, so ties go left,
        // otherwise right-aligned blue.
        int aRealWidth = (aWidth * maxWidth) / (aWidth + bWidth);
        int bRealWidth = (bWidth * maxWidth) / (aWidth + bWidth);
        if (aWidth >= bWidth) {
            bar.setLayoutParams(new RelativeLayout.LayoutParams(aRealWidth, ScreenUtils.dpToPx(4)));
            bar.setBackgroundColor(Color.parseColor("#ff4343"));
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bRealWidth, ScreenUtils.dpToPx(4));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bar.setLayoutParams(layoutParams);
            bar.setBackgroundColor(Color.parseColor("#647aef"));
        }
        addView(view);
    }
}
