/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: the classic pull-up footer, a title that
 * tells the pull state, with pulling, release and loading texts and a text shown once there is
 * no more data.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.app.mobile1.RefreshBuilder;
import com.app.mobile1.RefreshFooter;
import com.app.mobile1.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    public String mTextPulling = "上拉加载更多";
    public String mTextRelease = "释放立即加载";
    public String mTextLoading = "正在加载...";
    public String mTextNothing = "没有更多数据了";
    private boolean mNoMoreData;
    private boolean mLoading;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The arrow points up, the way the footer is pulled.
        mArrowView.setRotation(180f);
        mTitleText.setText(mTextPulling);
    }

    /** Shows the no-more-data text in place of the pull texts, or goes back to them. */
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? mTextNothing : mTextPulling);
        mArrowView.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging && !mNoMoreData && !mLoading) {
            mTitleText.setText(percent >= 1f ? mTextRelease : mTextPulling);
            mArrowView.setRotation(percent >= 1f ? 0f : 180f);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshBuilder refreshBuilder, int height, int maxDragHeight) {
        mLoading = true;
        mTitleText.setText(mTextLoading);
        super.onStartAnimator(refreshBuilder, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mLoading = false;
        int delay = super.onFinish(layout, success);
        mArrowView.setRotation(180f);
        if (mNoMoreData) {
            mArrowView.setVisibility(GONE);
            return 0;
        }
        mTitleText.setText(mTextPulling);
        return delay;
    }
}
