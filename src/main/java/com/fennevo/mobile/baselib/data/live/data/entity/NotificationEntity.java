package com.fennevo.mobile.baselib.data.live.data.entity;

import java.util.List;

/**
 * The notices of the live home page.
 */
public class NotificationEntity {
    private List<Notification> list;

    public List<Notification> getList() {
        return list;
    }
}
