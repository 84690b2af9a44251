package com.app.mobile1;

/**
 * What a share shows as it starts, fails and finishes (ToastRequestCallback).
 */
public class ToastTexts {
    public static final String STARTED = "开始分享";
    public static final String FAILED = "分享失败";
    public static final String FINISHED = "分享成功";
}
