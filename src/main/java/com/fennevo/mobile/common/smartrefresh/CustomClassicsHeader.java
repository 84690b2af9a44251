/*
 * Deprecated pull-down refresh header built on the library's classic header. Each constructor
 * calls setupStyle after the superclass has built the views and read XML attributes, so the
 * hard-coded Chinese labels, the arrow and progress icons and their sizes replace whatever the
 * attributes set.
 */
package com.fennevo.mobile.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.mobile1.DensityUtils2;
import com.app.mobile1.ResourceIds5;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

@Deprecated
public class CustomClassicsHeader extends ClassicsHeader {

    public CustomClassicsHeader(Context context) {
        super(context);
        setupStyle();
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupStyle();
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupStyle();
    }

    public void setupStyle() {
        // Labels are literals here, unlike CustomLoadMoreHeader, which takes the same kinds of
        // labels from AppConstants.
        mTextPulling = "下拉刷新";
        mTextRefreshing = "加载中";
        mTextLoading = "正在加载...";
        mTextRelease = "释放更新";
        mTextFinish = "刷新完成";
        mTextFailed = "刷新失败";
        mTextUpdate = "上次更新 M-d HH:mm";
        mTextSecondary = "释放进入二楼";
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(ResourceIds5.ic_header_arrow));

        View arrowView = mArrowView;
        View progressView = mProgressView;

        // A fresh DensityUtils2 converts each dp value below to pixels for the icons' layout
        // params.
        DensityUtils2 density = new DensityUtils2();
        // These casts require the icons' parent to be a RelativeLayout; any other parent
        // throws ClassCastException here.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();

        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lpText.topMargin = density.dpToPx(0f);

        // The params objects are edited in place, not passed back through setLayoutParams; this
        // runs in the constructor before any layout, so the first layout uses them. Progress icon:
        // 18×18 dp with a 10 dp right margin; arrow: 18×18 dp with an 8 dp right margin.
        lpProgress.rightMargin = density.dpToPx(10f);
        lpArrow.rightMargin = density.dpToPx(8f);

        lpProgress.width = density.dpToPx(18f);
        lpProgress.height = density.dpToPx(18f);

        lpArrow.width = density.dpToPx(18f);
        lpArrow.height = density.dpToPx(18f);

        // Replaces the library's progress drawable with the app's own icon; title and last-update
        // text both end at 12 sp.
        mProgressView.setImageDrawable(getContext().getResources().getDrawable(ResourceIds5.ic_header_progress));

        mTitleText.setTextSize(12);
        mLastUpdateText.setTextSize(12);
    }
}
