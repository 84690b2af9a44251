package com.fennevo.mobile.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

/**
 * 主播榜的一项；anchorId 为 "-100" 的是空位。
 */
public class AnchorRankBean {
    @SerializedName("userId")
    private String userId;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("levelLogo")
    private String levelLogo;
    @SerializedName("price")
    private String price;
    @SerializedName("experience")
    private String experience;
    @SerializedName("isShow")
    private String isShow;
    @SerializedName("fansType")
    private String fansType;//"1" 已关注

    public String getUserId() {
        return userId;
    }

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

    public String getLevelLogo() {
        return levelLogo;
    }

    public String getPrice() {
        return price;
    }

    public String getExperience() {
        return experience;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getFansType() {
        return fansType;
    }

    public void setFansType(String fansType) {
        this.fansType = fansType;
    }

    public AnchorRankBean(String nickname, String anchorId) {
        this.nickname = nickname;
        this.anchorId = anchorId;
    }
}
