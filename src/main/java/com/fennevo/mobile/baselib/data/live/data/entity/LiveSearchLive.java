package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A live room found by the search. tempTime is set by the list, not the server.
 */
public class LiveSearchLive {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("title")
    private String title;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("tempTime")
    private long tempTime;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public long getTempTime() {
        return tempTime;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }
}
