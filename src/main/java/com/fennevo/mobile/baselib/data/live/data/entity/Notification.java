package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A notice of the live home page.
 */
public class Notification {
}
