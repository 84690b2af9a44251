/*
 * Holds one chat user's profile and moderation flags, read by Gson from the keys in each
 * @SerializedName, and nearly all of them are strings. Text getters either turn null into ""
 * through defaultValue or hand the raw value to StringUtils2.decode, while getContent returns the
 * field as stored. Each boolean getter compares a string flag with one exact literal, so only that
 * literal counts and anything else (null, "", " 1", "true") reads as false. Setters store values
 * raw with no checks.
 */
package com.fennevo.mobile.baselib.data.live;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

/**
 * 所有被@的用户实体，包括需要增加封禁IP、封禁设备和踢人的情况使用
 */
public class ChatUserInfo {
    @SerializedName("headImgUrl")
    private String headImgUrl;// 用户头像
    @SerializedName("nickname")
    private String nickname;// 用户昵称
    @SerializedName("level")
    private String level;// 用户等级
    @SerializedName("isAdmin")
    private String isAdmin;// 是否是后台管理员，1是 0否
    @SerializedName("isRoomAdmin")
    private String isRoomAdmin;//是否是房间管理员，1是，0否
    @SerializedName("isBackRoomAdmin")
    private int isBackRoomAdmin;//是否是后台添加的管理员
    @SerializedName("isBanned")
    private String isBanned;//是否永久禁言，1是 0否
    @SerializedName("isMute")
    private String isMute; // 是否是禁言用户，1是 0否
    @SerializedName("content")
    private String content;//禁言原因
    @SerializedName("userId")
    private String userId;// 用户ID
    @SerializedName("isBlock")
    private String isBlock;// 单次踢出， 1踢出，0未踢出
    @SerializedName("isBannedIp")
    private String isBannedIp;// 封禁IP，1封禁，0未封
    @SerializedName("isBannedDevice")
    private String isBannedDevice;// 封禁设备，1封禁，0未封
    @SerializedName("isCancelBannedIp")
    private String isCancelBannedIp;// 封禁IP标识符
    @SerializedName("isCancelBannedDevice")
    private String isCancelBannedDevice;// 封禁设备的标识符
    @SerializedName("nobleLevel")
    private String nobleLevel;//等级
    @SerializedName("wealthLevelUrl")
    private String wealthLevelUrl;//财富等级
    /**
     * 我的全局禁言
     */
    @SerializedName("chadStatus")
    private String chadStatus;

    /**
     * Gives the getters that use it a non-null result; an empty string passes through unchanged.
     */
    private String defaultValue(String msg) {
        return msg == null ? "" : msg;
    }

    /**
     * Returns the field as stored, so it may be null, unlike most text getters here.
     */
    public String getContent() {
        return content;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public String getLevel() {
        return defaultValue(level);
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    /**
     * Goes through StringUtils2.decode instead of defaultValue, so null handling here follows
     * that codec.
     */
    public String getNobleLevel() {
        return StringUtils2.decode(nobleLevel);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public String getWealthLevelUrl() {
        return StringUtils2.decode(wealthLevelUrl);
    }

    /**
     * 是否封禁设备
     */
    public boolean isBanDevice() {
        // Decided by isCancelBannedDevice, not isBannedDevice, and true only when that value is
        // exactly "1"; a null value fails the isEmpty test before equals is reached.
        return !TextUtils.isEmpty(isCancelBannedDevice) && isCancelBannedDevice.equals("1");
    }

    /**
     * 是否封禁IP
     */
    public boolean isBanIP() {
        // Likewise decided by isCancelBannedIp alone: "1" gives true, while "0", null or "" give
        // false.
        return !TextUtils.isEmpty(isCancelBannedIp) && isCancelBannedIp.equals("1");
    }

    /**
     * 是否踢人
     */
    public boolean isKickOut() {
        return !TextUtils.isEmpty(isBlock) && "1".equals(isBlock);
    }

    /**
     * 是否禁言（除永久禁言）
     */
    public boolean isMute() {
        return !TextUtils.isEmpty(isMute) && "1".equals(isMute);
    }

    /**
     * 是否永久禁言
     */
    public boolean isMuteForever() {
        return !TextUtils.isEmpty(isBanned) && "1".equals(isBanned);
    }

    /**
     * 是否被全局禁言
     */
    public boolean isMuteGlobal() {
        // The match is inverted here: a chadStatus of "0" gives true, while "1", null or "" give
        // false.
        return !TextUtils.isEmpty(chadStatus) && "0".equals(chadStatus);
    }

    public boolean isRoomAdmin() {
        return !TextUtils.isEmpty(isRoomAdmin) && "1".equals(isRoomAdmin);
    }

    public boolean isRoomBackAdmin() {
        // Compares the int field directly, so no string check is needed; only 1 gives true.
        return 1 == isBackRoomAdmin;
    }

    /**
     * 是否是后台管理员
     */
    public boolean isSuperAdmin() {
        return !TextUtils.isEmpty(isAdmin) && "1".equals(isAdmin);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealthLevelUrl(String wealthLevelUrl) {
        this.wealthLevelUrl = wealthLevelUrl;
    }

}
