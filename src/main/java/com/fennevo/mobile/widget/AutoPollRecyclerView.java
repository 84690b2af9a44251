/*
 * Scrolls a RecyclerView by itself in a loop and ignores touch scrolling. startPolling posts
 * AutoScrollTask, which moves the list 2 px on each axis and then re-posts itself every 50 ms for
 * as long as both polling and started are true. stopPolling clears polling and removes the pending
 * post, which ends the chain.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * 循环滚动的标志位
     */
    public boolean polling;
    /**
     * 是否开始循环的标志位
     */
    public boolean started;

    /**
     * 循环滚动任务
     */
    public AutoScrollTask scrollTask = new AutoScrollTask(this);

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPolling() {
        // Stopping first removes any pending post, so repeated calls do not leave two chains of
        // the task running at once.
        if (this.polling) {
            stopPolling();
        }
        this.started = true;
        polling = true;
        this.postDelayed(scrollTask, 50L);
    }

    public void stopPolling() {
        this.polling = false;
        removeCallbacks(scrollTask);
    }

    /**
     * 不处理触摸事件，禁止手动滑动
     *
     * @param event 触摸事件
     * @return 始终为false
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false drops every touch, so the list can't be dragged by hand.
        return false;
    }

    /**
     * 控制RecyclerView的自动滚动的Runnable
     */
    public static class AutoScrollTask implements Runnable {

        /**
         * Held weakly so that a pending post does not keep the view alive; once the view is
         * collected, run does nothing and the chain ends.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public AutoScrollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * 每50毫秒沿X、Y轴各滚动2像素
         */
        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null) {
                if (isPolling(view) && isStarted(view)) {
                    //当最后可见位置到达Integer.MAX_VALUE - 1时，滚动回第一个位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                    int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemIndex == Integer.MAX_VALUE - 1) {
                        view.scrollToPosition(0);
                    }
                    view.scrollBy(2, 2);
                    // Re-posts the view's shared scrollTask, which is the same object that
                    // stopPolling passes to removeCallbacks.
                    view.postDelayed(view.scrollTask, 50L);
                }
            }

        }
    }

    public static boolean isPolling(AutoPollRecyclerView view) {
        return view.polling;
    }

    public static boolean isStarted(AutoPollRecyclerView view) {
        return view.started;
    }
}
