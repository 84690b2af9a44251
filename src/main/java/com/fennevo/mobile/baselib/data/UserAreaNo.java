package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;

/**
 * 手机号的国家或地区区号。
 */
public class UserAreaNo {
    @SerializedName("zhName")
    private String zhName;
    @SerializedName("stateCode")
    private String stateCode;

    public String getZhName() {
        return zhName;
    }

    public String getStateCode() {
        return stateCode;
    }

}
