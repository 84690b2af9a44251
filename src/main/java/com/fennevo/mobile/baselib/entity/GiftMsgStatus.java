/*
 * Int codes 0 to 3 for how a gift was clicked: a single click, or the start, middle or end of a
 * continuous run.
 */
package com.fennevo.mobile.baselib.entity;

public class GiftMsgStatus {
    /**
     * 普通点击礼物
     */
    public static final int click = 0;

    /**
     * 连续点击
     */
    public static final int continueClickStart = 1;
    /**
     * 连续点击中
     */
    public static final int continueClick = 2;
    /**
     * 点击连续结束
     */
    public static final int continueClickEnd = 3;

}
