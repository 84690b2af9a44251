package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An anchor found by the search. isLive and isAttention are "1" or "0".
 */
public class LiveSearchAnchor {
    @SerializedName("id")
    private String id;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    @SerializedName("fans")
    private String fans;
    @SerializedName("isAttention")
    private String isAttention;
    @SerializedName("isLive")
    private String isLive;

    public String getId() {
        return id;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsLive() {
        return isLive;
    }
}
