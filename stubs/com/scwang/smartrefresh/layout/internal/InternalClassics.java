/*
 * Stand-in for SmartRefreshLayout 1.x's InternalClassics: the classic header and footer body, a
 * centred title with an arrow and a progress icon to its left. The arrow shows while pulling, the
 * progress icon spins while refreshing or loading. The paddings are in px, the finish duration is
 * the time in ms that the finished text stays.
 */
package com.scwang.smartrefresh.layout.internal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.RefreshBuilder;
import com.app.mobile1.RefreshLayout;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends InternalAbstract {
    public TextView mTitleText;
    public ImageView mArrowView;
    public ImageView mProgressView;
    public ArrowDrawable mArrowDrawable;
    public int mFinishDuration = 500;
    public int mPaddingTop;
    public int mPaddingBottom;
    protected LinearLayout mCenterLayout;
    private ObjectAnimator mProgressAnimator;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaddingTop = dp(20);
        mPaddingBottom = dp(20);
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setId(View.generateViewId());
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(16);
        mCenterLayout.addView(mTitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, lpCenter);

        mArrowDrawable = new ArrowDrawable();
        mArrowDrawable.setColor(0xff666666);
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        addView(mArrowView, iconParams());
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, iconParams());
    }

    private LayoutParams iconParams() {
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(LEFT_OF, mCenterLayout.getId());
        lp.rightMargin = dp(20);
        return lp;
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Title text size in sp. */
    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(size);
        return (T) this;
    }

    /** Arrow size in dp. */
    public T setDrawableArrowSize(float size) {
        mArrowView.getLayoutParams().width = mArrowView.getLayoutParams().height = dp(size);
        mArrowView.requestLayout();
        return (T) this;
    }

    /** Progress icon size in dp. */
    public T setDrawableProgressSize(float size) {
        mProgressView.getLayoutParams().width = mProgressView.getLayoutParams().height = dp(size);
        mProgressView.requestLayout();
        return (T) this;
    }

    /** Gap in dp between the icons and the title. */
    public T setDrawableMarginRight(float margin) {
        ((LayoutParams) mArrowView.getLayoutParams()).rightMargin = dp(margin);
        ((LayoutParams) mProgressView.getLayoutParams()).rightMargin = dp(margin);
        mArrowView.requestLayout();
        return (T) this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshBuilder refreshBuilder, int height, int maxDragHeight) {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        if (mProgressAnimator == null) {
            mProgressAnimator = ObjectAnimator.ofFloat(mProgressView, View.ROTATION, 0f, 360f);
            mProgressAnimator.setDuration(1000);
            mProgressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        mProgressAnimator.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        return mFinishDuration;
    }
}
