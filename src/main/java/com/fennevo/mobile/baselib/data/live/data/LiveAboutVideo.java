package com.fennevo.mobile.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;

/**
 * 直播间的相关视频。
 */
public class LiveAboutVideo {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("isHide")
    private String isHide;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveHeadImage() {
        return liveHeadImage;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }
}
