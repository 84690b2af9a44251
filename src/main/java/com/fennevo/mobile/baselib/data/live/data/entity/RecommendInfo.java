package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A recommendation of the live home page.
 */
public class RecommendInfo {
}
