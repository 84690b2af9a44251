/*
 * SlidingPaneLayout that checks each move before its own intercept logic runs and decides whether
 * that move may start opening the pane. A PreSlidingListener, if set, chooses which of two rules
 * applies. When the rule matches, the superclass receives a cancel in place of the move, so that
 * move cannot start a slide. downX, recorded on down, feeds both rules.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class PagerSlidingPaneLayout extends SlidingPaneLayout {

    public float downX;  //记录首次按下位置
    @Nullable
    public PreSlidingListener preSlidingListener = null; //预加载监听器
    /**
     * System edge slop in pixels. Under the strict rule, a touch that starts within it from the
     * left edge keeps the normal slide behavior.
     */
    public float edgeSlop;

    public PagerSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public PagerSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public @Nullable
    PreSlidingListener getPreSlidingListener() {
        return preSlidingListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                PreSlidingListener listener = preSlidingListener;
                // A missing listener counts as not allowing.
                boolean tempAllowSlide = listener != null && listener.allowSlide(); //是否允许滑动
                //不允许时按边缘距离和子View能否滚动判断, 允许时只需超过20dp
                boolean cancelChild = !tempAllowSlide
                        ? downX > edgeSlop && !isOpen() && canScroll(this, false, Math.round(x - downX), Math.round(x), Math.round(y))
                        : downX > dpToPx(20f);
                if (cancelChild) {
                    //改为取消事件交给父类处理
                    MotionEvent action3Ev = MotionEvent.obtain(ev);
                    action3Ev.setAction(MotionEvent.ACTION_CANCEL);
                    // The result of intercepting the cancel is returned, and the superclass never
                    // sees the real move.
                    boolean intercepted = super.onInterceptTouchEvent(action3Ev);
                    action3Ev.recycle();
                    return intercepted;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置一个PreSlidingListener, 用来判断此时是否允许响应滑动
     *
     * @param preSlidingListener 预加载监听器
     */
    public void setPreSlidingListener(@Nullable PreSlidingListener preSlidingListener) {
        this.preSlidingListener = preSlidingListener;
    }

    /**
     * dp 转换成 px
     *
     * @param dp 需要转换的值
     */
    public int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 20dp at density 2.625 is 52.5, and adding 0.5 truncates to
        // 53.
        return (int) (dp * density + 0.5f);
    }

    public interface PreSlidingListener {
        /**
         * @return 返回true时允许滑动
         */
        boolean allowSlide();
    }

}
