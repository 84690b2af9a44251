package com.fennevo.mobile.common.widget.locktableview2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 把横向滚动位置回调出去，用于多行表格同步滚动; also tells when the scroll reaches either end.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    private OnScrollListener onScrollListener;

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, t);
            if (l == 0) {
                onScrollListener.onScrollToStart(this);
            } else if (getChildCount() > 0 && l + getWidth() >= getChildAt(0).getMeasuredWidth()) {
                onScrollListener.onScrollToEnd(this);
            }
        }
    }

    public interface OnScrollListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y);

        void onScrollToEnd(HorizontalScrollView scrollView);

        void onScrollToStart(HorizontalScrollView scrollView);
    }
}
