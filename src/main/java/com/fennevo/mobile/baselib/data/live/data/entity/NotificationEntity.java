package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * The notices of the live home page.
 */
public class NotificationEntity {
}
