/*
 * Holds one anchor record as parsed by Gson: long ids for anchor, user and match, plus strings for
 * nickname, head image URL and profile text. Every accessor reads or writes its field directly
 * with no checks. A missing id therefore parses as 0 and a missing string as null, and callers
 * must handle both.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorInfoBean implements Serializable {
    /**
     * The ids are long rather than int, so values above the int range fit without overflowing.
     */
    @SerializedName(value = "anchorId")
    private long anchorId;
    @SerializedName(value = "headImgUrl")
    private String headImgUrl;
    @SerializedName(value = "matchId")
    private long matchId;
    @SerializedName(value = "nickName")
    private String nickName;
    @SerializedName(value = "profile")
    private String profile;
    @SerializedName(value = "userId")
    private long userId;

    public long getAnchorId() {
        return anchorId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public long getUserId() {
        return userId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
