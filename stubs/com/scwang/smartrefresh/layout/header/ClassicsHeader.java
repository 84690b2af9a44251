/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: the classic pull-down header, a title that
 * tells the pull state and a line with the time of the last refresh. Its texts are pulling,
 * refreshing, loading, release, finished, failed, the last-update time format and the
 * second-floor text.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.ExtendedListener;
import com.app.mobile1.RefreshBuilder;
import com.app.mobile1.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements ExtendedListener {
    public TextView mLastUpdateText;
    public String mTextPulling = "下拉刷新";
    public String mTextRefreshing = "正在刷新...";
    public String mTextLoading = "正在加载...";
    public String mTextRelease = "释放立即刷新";
    public String mTextFinish = "刷新完成";
    public String mTextFailed = "刷新失败";
    public String mTextUpdate = "上次更新 M-d HH:mm";
    public String mTextSecondary = "释放进入二楼";
    private DateFormat mTimeFormat;
    private boolean mEnableLastTime = true;
    private boolean mRefreshing;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(0xff7c7c7c);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setVisibility(GONE);
        mCenterLayout.addView(mLastUpdateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(mTextPulling);
    }

    /** Shows or hides the last-update line. */
    public ClassicsHeader setEnableLastTime(boolean enabled) {
        mEnableLastTime = enabled;
        mLastUpdateText.setVisibility(enabled && mLastUpdateText.length() > 0 ? VISIBLE : GONE);
        return this;
    }

    /** Format of the last-update time; without one, mTextUpdate is the pattern. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        mTimeFormat = format;
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging && !mRefreshing) {
            mTitleText.setText(percent >= 1f ? mTextRelease : mTextPulling);
            mArrowView.setRotation(percent >= 1f ? 180f : 0f);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshBuilder refreshBuilder, int height, int maxDragHeight) {
        mRefreshing = true;
        mTitleText.setText(mTextRefreshing);
        super.onStartAnimator(refreshBuilder, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mRefreshing = false;
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        mArrowView.setRotation(0f);
        if (success) {
            DateFormat format = mTimeFormat != null ? mTimeFormat : new SimpleDateFormat(mTextUpdate, Locale.getDefault());
            mLastUpdateText.setText(format.format(new Date()));
            mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        }
        int delay = super.onFinish(layout, success);
        postDelayed(() -> {
            if (!mRefreshing) {
                mTitleText.setText(mTextPulling);
            }
        }, delay);
        return delay;
    }
}
