package com.fennevo.mobile.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 关注状态变化事件：某用户被关注或取消关注后广播给各页面。
 * pageHashCode 为发出事件的页面，页面据此忽略自己发出的事件；未指定时为 0。
 */
public class FollowState {

    private static final String KEY_FOLLOW_CHANGE = "KEY_FOLLOW_STATE_CHANGE";

    private final boolean follow;
    private final String userId;
    private final int pageHashCode;

    public FollowState(boolean follow, String userId, int pageHashCode) {
        this.follow = follow;
        this.userId = userId;
        this.pageHashCode = pageHashCode;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    public int getPageHashCode() {
        return pageHashCode;
    }

    public static void postFollowChangeEvent(boolean follow, String userId) {
        postFollowChangeEvent(follow, userId, 0);
    }

    public static void postFollowChangeEvent(boolean follow, String userId, int pageHashCode) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE, FollowState.class).post(new FollowState(follow, userId, pageHashCode));
    }

    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE, FollowState.class).observe(owner, observer);
    }
}
