package com.dueeeke.videocontroller.constant;

/**
 * Toast texts of the danmu switch.
 */
public final class PlayerConstant {

    public static final String Had_Open_DanMu = "已开启弹幕";
    public static final String Had_Close_DanMu = "已关闭弹幕";
    public static final String Had_Open_Simple_DanMu = "已开启精简弹幕";

    private PlayerConstant() {
    }
}
