package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;

/**
 * 一项服务器配置。
 */
public class ConfigData {
    @SerializedName("value")
    public String value;
}
