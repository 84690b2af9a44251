/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: the classic pull-down header, a title that
 * tells the pull state and a line with the time of the last refresh (s). w..D are its texts:
 * pulling, refreshing, loading, release, finished, failed, the last-update time format and the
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
    public TextView s;
    public String w = "下拉刷新";
    public String x = "正在刷新...";
    public String y = "正在加载...";
    public String z = "释放立即刷新";
    public String A = "刷新完成";
    public String B = "刷新失败";
    public String C = "上次更新 M-d HH:mm";
    public String D = "释放进入二楼";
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
        s = new TextView(context);
        s.setTextColor(0xff7c7c7c);
        s.setTextSize(12);
        s.setVisibility(GONE);
        mCenterLayout.addView(s, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(w);
    }

    /** Shows or hides the last-update line. */
    public ClassicsHeader setEnableLastTime(boolean enabled) {
        mEnableLastTime = enabled;
        s.setVisibility(enabled && s.length() > 0 ? VISIBLE : GONE);
        return this;
    }

    /** Format of the last-update time; without one, C is the pattern. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        mTimeFormat = format;
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging && !mRefreshing) {
            mTitleText.setText(percent >= 1f ? z : w);
            mArrowView.setRotation(percent >= 1f ? 180f : 0f);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshBuilder refreshBuilder, int height, int maxDragHeight) {
        mRefreshing = true;
        mTitleText.setText(x);
        super.onStartAnimator(refreshBuilder, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mRefreshing = false;
        mTitleText.setText(success ? A : B);
        mArrowView.setRotation(0f);
        if (success) {
            DateFormat format = mTimeFormat != null ? mTimeFormat : new SimpleDateFormat(C, Locale.getDefault());
            s.setText(format.format(new Date()));
            s.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        }
        int delay = super.onFinish(layout, success);
        postDelayed(() -> {
            if (!mRefreshing) {
                mTitleText.setText(w);
            }
        }, delay);
        return delay;
    }
}
