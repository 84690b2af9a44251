package com.app.mobile1;

import android.view.View;

/**
 * 接口 SwipeGuard 定义了支持滑动操作保护接口。实现此接口的类可以提供是否允许滑动操作的判断逻辑。
 */
public interface SwipeGuard {
    /**
     * 判断是否允许向右滑动操作。
     *
     * @param v 当前触发滑动的视图（可能用于判断）。
     * @return 如果允许向右滑动则返回 true，否则返回 false。
     */
    public boolean canSwipeRight(View v);

    /**
     * 判断是否允许向左滑动操作。
     *
     * @param v 当前触发滑动的视图（可能用于判断）。
     * @return 如果允许向左滑动则返回 true，否则返回 false。
     */
    public boolean canSwipeLeft(View v);
}
