/*
 * Wraps NestedScrollView so that each scroll change is also reported to one optional listener, set
 * and read through setOnScrollistener and getOnScrollistener.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CompatibleScrollView extends NestedScrollView {
    public interface OnScrollListener {
        void onScroll(int oldScrollY, int scrollY);
    }

    public OnScrollListener onScrollListener;

    public CompatibleScrollView(Context context) {
        super(context);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnScrollListener getOnScrollistener() {
        return onScrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener gets the previous vertical offset first and the new one second, before the
        // base class handles the change. With no listener set, only the base behavior runs.
        if (onScrollListener != null) {
            onScrollListener.onScroll(oldt, t);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollistener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
