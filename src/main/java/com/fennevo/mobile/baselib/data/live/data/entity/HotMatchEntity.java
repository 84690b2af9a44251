package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A hot match of the live home page.
 */
public class HotMatchEntity {
}
