/*
 * ScrollView that reports scroll changes to at most one ScrollListener and one
 * TranslucentListener. The translucent listener gets an alpha that falls from 1 at the top to 0 at
 * one third of the screen height.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollListenerView extends ScrollView {

    public ScrollListener scrollListener;
    public TranslucentListener translucentListener;

    /**
     * Replaces any earlier listener rather than adding a second one.
     */
    public void addScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ScrollListenerView(@NonNull Context context) {
        super(context);
    }

    public ScrollListenerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }

        if (translucentListener != null) {
            int scrollY = getScrollY();
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // A 1920 px tall screen gives h 640, and scrollY 320 then gives alpha 1 - 320/640 =
            // 0.5.
            float h = dm.heightPixels / 3f;
            float aa = 1 - scrollY / h;

            // Past h the alpha is reported as 0 once, when the scroll crosses h.
            if (scrollY <= h) {
                translucentListener.onTranslucent(aa);
            } else if (oldt <= h) {
                translucentListener.onTranslucent(0f);
            }
        }
    }

    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * 透明监听器
     */
    public interface TranslucentListener {
        void onTranslucent(float alpha); //透明度变化
    }

    public void setTranslucentListener(TranslucentListener translucentListener) {
        this.translucentListener = translucentListener;
    }
}
