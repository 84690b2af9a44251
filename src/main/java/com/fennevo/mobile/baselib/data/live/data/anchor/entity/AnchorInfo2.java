package com.fennevo.mobile.baselib.data.live.data.anchor.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorInfo2 {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("systemDesc")
    private String systemDesc;
    @SerializedName("roomStatus")
    private String roomStatus;//"1" 直播中
    @SerializedName("anchorHot")
    private String anchorHot;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

}
