/*
 * Holds an anchor's detail record as Gson binds it from JSON, keeping ids as long and most
 * counters, codes and flags as strings. Fields map to JSON keys through @SerializedName and are
 * reached through getters and setters. Only getLiveCount and getProfile reshape a value, turning
 * an empty or null field into a fixed default. getRoomStatus hands its String back typed as
 * Object.
 */
package com.fennevo.mobile.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AnchorDetailEntity {


    /**
     * anchorId and userId are long, so ids above the int range parse here even though
     * AnchorDetaiLlistBeen keeps the same keys as int.
     */
    @SerializedName("anchorId")
    private long anchorId;
    @SerializedName("email")
    private String email;
    @SerializedName("nickname")
    private String nickname;
    /**
     * fans and fansType are the only int fields; a missing key leaves them 0, while every String
     * field defaults to null.
     */
    @SerializedName("fans")
    private int fans;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("openDate")
    private String openDate;
    /**
     * Gson writes a JSON number into a String field as its text, so a payload value 3600 arrives
     * as "3600"; callers must parse it before doing arithmetic.
     */
    @SerializedName("totalTime")
    private String totalTime;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("userId")
    private long userId;
    /**
     * The key is spelled registIP here; a payload that sends registerIp, as AnchorDetaiLlistBeen
     * expects, leaves this field null.
     */
    @SerializedName("registIP")
    private String registIP;
    @SerializedName("liveCount")
    private String liveCount;
    @SerializedName("liveType")
    private String liveType;
    @SerializedName("profile")
    private String profile;
    @SerializedName("fansType")
    private int fansType;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("roomStatus")
    private String roomStatus;
    @SerializedName("status")
    private String status;
    @SerializedName("totalCount")
    private String totalCount;
    @SerializedName("roomId")
    private String roomId;
    /**
     * Bound from liveTitle, not from the title key that AnchorDetaiLlistBeen uses.
     */
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("isHot")
    private String isHot;
    @SerializedName("msgGroupNum")
    private String msgGroupNum;
    @SerializedName("msgGroupStatus")
    private String msgGroupStatus;
    @SerializedName("userName")
    private String userName;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRegistIP() {
        return registIP;
    }

    public void setRegistIP(String registIP) {
        this.registIP = registIP;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both come back as "0";
     * any other text, even "null" or spaces, is returned unchanged, and the field itself is not
     * modified.
     */
    public String getLiveCount() {
        if(TextUtils.isEmpty(liveCount)){
            return "0";
        }else{
            return liveCount;
        }
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    /**
     * Follows the same pattern as getLiveCount but with an empty-string default, so callers never
     * receive null; unlike AnchorItemEntity.getScanCount, the field is left as it was.
     */
    public String getProfile() {
        if(TextUtils.isEmpty(profile)){
            return "";
        }else{
            return profile;
        }
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    /**
     * The field is a String but the return type is Object, so callers get the string or null and
     * must cast it or call toString to use it as text.
     */
    public Object getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    /**
     * Returns the raw text with no default, so it is null when the key was absent; the same holds
     * for getMsgGroupStatus.
     */
    public String getMsgGroupNum() {
        return msgGroupNum;
    }

    public void setMsgGroupNum(String msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    public String getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public void setMsgGroupStatus(String msgGroupStatus) {
        this.msgGroupStatus = msgGroupStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getFansType() {
        return fansType;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }
}
