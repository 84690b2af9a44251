package com.fennevo.mobile.baselib.data.live;

import com.google.gson.annotations.SerializedName;

/**
 * 直播间公告：value 为编码后的公告文字，browserType 为 "2" 时用外部浏览器打开 redirectUrl。
 */
public class NoticeBean {
    @SerializedName("value")
    private String value;
    @SerializedName("redirectUrl")
    private String redirectUrl;
    @SerializedName("browserType")
    private String browserType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getBrowserType() {
        return browserType;
    }

}
