/*
 * Stand-in for SmartRefreshLayout 1.x's InternalClassics: the classic header and footer body, a
 * centred title (d) with an arrow (e, drawn by i) and a progress icon (f) to its left. The arrow
 * shows while pulling, the progress icon spins while refreshing or loading. o and p are the top
 * and bottom padding in px, n the time in ms that the finished text stays.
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
    public TextView d;
    public ImageView e;
    public ImageView f;
    public ArrowDrawable i;
    public int n = 500;
    public int o;
    public int p;
    protected LinearLayout mCenterLayout;
    private ObjectAnimator mProgressAnimator;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        o = dp(20);
        p = dp(20);
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setId(View.generateViewId());
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        d = new TextView(context);
        d.setTextColor(0xff666666);
        d.setTextSize(16);
        mCenterLayout.addView(d, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, lpCenter);

        i = new ArrowDrawable();
        i.setColor(0xff666666);
        e = new ImageView(context);
        e.setImageDrawable(i);
        addView(e, iconParams());
        f = new ImageView(context);
        f.setVisibility(GONE);
        addView(f, iconParams());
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
        setPadding(getPaddingLeft(), o, getPaddingRight(), p);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Title text size in sp. */
    public T setTextSizeTitle(float size) {
        d.setTextSize(size);
        return (T) this;
    }

    /** Arrow size in dp. */
    public T setDrawableArrowSize(float size) {
        e.getLayoutParams().width = e.getLayoutParams().height = dp(size);
        e.requestLayout();
        return (T) this;
    }

    /** Progress icon size in dp. */
    public T setDrawableProgressSize(float size) {
        f.getLayoutParams().width = f.getLayoutParams().height = dp(size);
        f.requestLayout();
        return (T) this;
    }

    /** Gap in dp between the icons and the title. */
    public T setDrawableMarginRight(float margin) {
        ((LayoutParams) e.getLayoutParams()).rightMargin = dp(margin);
        ((LayoutParams) f.getLayoutParams()).rightMargin = dp(margin);
        e.requestLayout();
        return (T) this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshBuilder refreshBuilder, int height, int maxDragHeight) {
        e.setVisibility(GONE);
        f.setVisibility(VISIBLE);
        if (mProgressAnimator == null) {
            mProgressAnimator = ObjectAnimator.ofFloat(f, View.ROTATION, 0f, 360f);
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
        f.setVisibility(GONE);
        e.setVisibility(VISIBLE);
        return n;
    }
}
