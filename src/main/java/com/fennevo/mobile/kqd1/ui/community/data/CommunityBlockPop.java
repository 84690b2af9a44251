/*
 * Data for the ban dialog about a user: the user's id, nickname and avatar, a banned flag, a
 * news-admin flag, and the ban time, lift time and a general time, all as strings. Gson fills it
 * by the SerializedName keys. Unlike CommunityBlockBean, every getter returns its field as stored,
 * so a missing string arrives as null and a missing int as 0.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

import com.google.gson.annotations.SerializedName;

/**
 * @des:拉黑弹框
 */
public class CommunityBlockPop {
    @SerializedName("bannedTime")
    private String bannedTime;//禁止时间

    @SerializedName("dayNum")
    private String dayNum;//拉黑天数

    @SerializedName("headImgUrl")
    private String headImgUrl;//用户头像

    /**
     * Filled from the isBanned key; when the key is absent, Gson leaves this int at 0.
     */
    @SerializedName("isBanned")
    private int isBanned;//拉黑状态

    @SerializedName("isNewsAdmin")
    private int isNewsAdmin;//是否资讯管理员

    /**
     * The key here is nickname in lower case, while CommunityBlockBean uses nickName, so JSON
     * written for one class does not fill this field in the other.
     */
    @SerializedName("nickname")
    private String nickname;//用户昵称

    @SerializedName("removeBannedTime")
    private String removeBannedTime;//解除禁止时间

    @SerializedName("time")
    private String time;//时间

    @SerializedName("userId")
    private String userId;//用户id

    public CommunityBlockPop() {

    }

    public String getBannedTime() {
        return bannedTime;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemoveBannedTime() {
        return removeBannedTime;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setBannedTime(String bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIsBanned(int isBanned) {
        this.isBanned = isBanned;
    }

    public void setIsNewsAdmin(int isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemoveBannedTime(String removeBannedTime) {
        this.removeBannedTime = removeBannedTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
