/*
 * Shows one technical statistic comparison: three header texts, left and right value texts and two
 * progress bars filled from a TechProgressBean. initViews inflates techProgress once in the
 * constructor. setProgressDetailData copies the bean's texts, shows exactly one of the two bars
 * and decides which value text gets the muted colour.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.mobile1.ColorRes7;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;
import com.fennevo.mobile.baselib.api.entity.TechProgressBean;

public class IndexMatchTechProgressView extends RelativeLayout {
    /**
     * Kept for the colour lookups in setProgressDetailData.
     */
    public Context context;
    public TextView topLeftText, topRightText, topCenterText;
    public TextView leftText, rightText;
    public ProgressBar leftProgress, rightProgress;

    public IndexMatchTechProgressView(Context context) {
        this(context, null);
    }

    public IndexMatchTechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Clearing first keeps a single inflated child even if initViews is called again.
        removeAllViews();

        // Inflated with attachToRoot false and then added by hand, so ids are looked up on the
        // inflated view.
        View view = LayoutInflater.from(this.getContext()).inflate(LayoutRes3.techProgress, this, false);
        addView(view);
        topLeftText = view.findViewById(IdRes2.topLeft);
        topCenterText = view.findViewById(IdRes2.topCenter);
        topRightText = view.findViewById(IdRes2.topRight);
        leftText = view.findViewById(IdRes2.left);
        rightText = view.findViewById(IdRes2.right);
        leftProgress = view.findViewById(IdRes2.leftProgress);
        rightProgress = view.findViewById(IdRes2.rightProgress);
    }

    /**
     * 设置boolean，true，选中左侧，false，选中右侧
     */
    public void setProgressDetailData(TechProgressBean value) {
        topLeftText.setText(value.getTopLeft());
        topCenterText.setText(value.getTopCenter());
        topRightText.setText(value.getTopRight());
        leftText.setText(value.getLeft());
        rightText.setText(value.getRight());
        // When isShowLeft is true, the left bar is visible, leftText is muted and rightText takes
        // the primary colour; when false, all three choices are mirrored.
        if (value.isShowLeft()) {
            leftProgress.setVisibility(VISIBLE);
            rightProgress.setVisibility(GONE);
            leftText.setTextColor(context.getResources().getColor(ColorRes7.colorMuted));
            rightText.setTextColor(context.getResources().getColor(ColorRes7.colorPrimary));
        } else {
            leftProgress.setVisibility(GONE);
            rightProgress.setVisibility(VISIBLE);
            rightText.setTextColor(context.getResources().getColor(ColorRes7.colorMuted));
            leftText.setTextColor(context.getResources().getColor(ColorRes7.colorPrimary));
        }
        // Both bars have a maximum of 100, so the bean's progress values act as percentages, and
        // ProgressBar clamps anything outside 0 to 100. The hidden bar is updated too, so it is
        // already correct if the side flips on a later bind.
        leftProgress.setMax(100);
        leftProgress.setProgress(value.getLeftProgress());
        rightProgress.setMax(100);
        rightProgress.setProgress(value.getRightProgress());
    }
}
