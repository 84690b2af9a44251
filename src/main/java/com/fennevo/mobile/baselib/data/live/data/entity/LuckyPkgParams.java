package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A lucky packet (福袋) that the user is sending: amount, number, kind and who may draw it.
 */
public class LuckyPkgParams {
    @SerializedName("luckyPkgId")
    private String luckyPkgId;
    @SerializedName("mount")
    private Integer mount;
    @SerializedName("num")
    private Integer num;
    @SerializedName("subType")
    private int subType;
    @SerializedName("type")
    private int type;

    public void setLuckyPkgId(String luckyPkgId) {
        this.luckyPkgId = luckyPkgId;
    }

    public void setMount(Integer mount) {
        this.mount = mount;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
