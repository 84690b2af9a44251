/*
 * Makes a WebView take part in nested scrolling as a child, so that an enclosing parent can scroll
 * before and after the page during one vertical drag. Every NestedScrollingChild method forwards
 * to one NestedScrollingChildHelper built in init, so init must run before any of them is called.
 * onTouchEvent starts a vertical nested scroll on down and stops it on up, cancel or a second
 * pointer. Each move in between is split three ways: first the parent's pre-scroll, then the
 * WebView's own scroll, then the parent's post-scroll of what is left.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

import com.app.mobile1.MotionEventCompat;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();
    /**
     * Y of the previous touch in view coordinates, corrected by how far the view moved in the
     * window, so the next delta does not count movement the parent caused.
     */
    public int lastMotionY;
    public NestedScrollingChildHelper childHelper;
    /**
     * Output arrays reused by the helper on every move. Index 1 holds the vertical window offset
     * or the distance the parent consumed.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];
    /**
     * Total vertical shift of this view in the window since the last down.
     */
    public int nestedYOffset;

    public NestedScrollWebView(Context context) {
        super(context);
        init();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The helper is created before nested scrolling is enabled, because setNestedScrollingEnabled
     * forwards to childHelper and would fail while it is null.
     */
    public final void init() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //获取触摸事件
        MotionEvent trackedEvent = MotionEvent.obtain(ev);
        int action = MotionEventCompat.getActionMasked(ev);

        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no accumulated window shift.
            nestedYOffset = 0;
        }
        //初始坐标
        int y = (int) ev.getY();
        // ev is shifted by the accumulated offset before down, up or cancel reach the WebView.
        // Moves use the unshifted copy made above.
        ev.offsetLocation(0, nestedYOffset);

        boolean result = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = y;
                //开始滚动
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second finger stops nested dispatch, so later moves in the gesture scroll only the
            // WebView.
            case MotionEvent.ACTION_POINTER_DOWN:
                //停止滚动
                stopNestedScroll();
                result = super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                //获取当前移动的位置和上一次的位置相差多少
                int deltaY = lastMotionY - y;
                //先交给父布局预处理滚动，扣除父布局消费的距离
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // If the parent took 12 of 20, the WebView and the parent's post-scroll share
                    // the remaining 8.
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedYOffset += scrollOffset[1];
                }
                lastMotionY = y - scrollOffset[1];
                int oldY = getScrollY();
                // Only the top is clamped. With oldY 5 and deltaY -20, newScrollY is 0, dyConsumed
                // is -5 and dyUnconsumed is -15, which goes to the parent. Any positive delta
                // counts as consumed here.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                //把剩余的距离分发给父布局
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastMotionY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedYOffset += scrollOffset[1];
                }
                //用修正后的事件交给webview处理
                result = super.onTouchEvent(trackedEvent);
                trackedEvent.recycle();
                break;
        }

        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
