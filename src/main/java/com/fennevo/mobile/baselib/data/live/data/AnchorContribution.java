package com.fennevo.mobile.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;

/**
 * 主播的粉丝贡献信息。
 */
public class AnchorContribution {
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("level")
    private String level;
    @SerializedName("fansCount")
    private int fansCount;
    @SerializedName("focusStatus")
    private int focusStatus;//1 已关注

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLevel() {
        return level;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }
}
