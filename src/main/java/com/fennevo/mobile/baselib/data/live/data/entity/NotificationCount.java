package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * The number of unread notices.
 */
public class NotificationCount {
    private int count;

    public int getCount() {
        return count;
    }
}
