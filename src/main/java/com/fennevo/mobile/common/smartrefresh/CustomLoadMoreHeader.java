/*
 * Classic refresh header whose labels all come from AppConstants. Every constructor ends in
 * setupStyle, which sets each label, restyles the last-update line, swaps in the app's arrow and
 * progress icons and sizes them in dp, overriding what the superclass read from XML.
 */
package com.fennevo.mobile.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.mobile1.AppConstants;
import com.app.mobile1.DensityUtils2;
import com.app.mobile1.ResourceIds5;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 上拉加载头
 */
public class CustomLoadMoreHeader extends ClassicsHeader {

    public CustomLoadMoreHeader(Context context) {
        super(context);
        setupStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupStyle();
    }

    /**
     * Runs at the end of every constructor, so these values override XML attributes. Refreshing and
     * loading share one text.
     */
    public void setupStyle() {
        mTextPulling = AppConstants.PULL_DOWN_TEXT;
        mTextRefreshing = mTextLoading = AppConstants.LOADING_TEXT;
        mTextRelease = AppConstants.RELEASE_TEXT;
        mTextFinish = AppConstants.FINISH_TEXT;
        mTextFailed = AppConstants.FAILED_TEXT;
        mTextUpdate = AppConstants.UPDATE_TIME_FORMAT;
        mTextSecondary = AppConstants.SECOND_FLOOR_TEXT;

        // The last-update line becomes 12 sp grey (#999999), and the arrow gets the same #a5a5a5
        // tint that CustomClassicsFooter uses.
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(ResourceIds5.ic_header_arrow));

        View arrowView = mArrowView;
        View progressView = mProgressView;

        // DensityUtils2 turns each dp value into pixels; for example 18f gives the 18 dp edge of
        // both icons.
        DensityUtils2 density = new DensityUtils2();
        // Both casts require a RelativeLayout parent for the icons, or they throw
        // ClassCastException.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();

        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lpText.topMargin = density.dpToPx(0f);

        // The params objects are mutated in place; no layout has happened yet in the constructor,
        // so the first layout uses these margins (progress 10 dp, arrow 8 dp) and the sizes below.
        lpProgress.rightMargin = density.dpToPx(10f);
        lpArrow.rightMargin = density.dpToPx(8f);

        lpProgress.width = density.dpToPx(18f);
        lpProgress.height = density.dpToPx(18f);

        lpArrow.width = density.dpToPx(18f);
        lpArrow.height = density.dpToPx(18f);

        // The progress icon is swapped for the app's drawable; the title and last-update text both
        // end at 12 sp.
        mProgressView.setImageDrawable(getContext().getResources().getDrawable(ResourceIds5.ic_header_progress));

        mTitleText.setTextSize(12);
        mLastUpdateText.setTextSize(12);
    }
}
