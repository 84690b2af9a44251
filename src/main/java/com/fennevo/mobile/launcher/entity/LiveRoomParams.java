/*
 * Holds the details of one live room: anchor identity and images, room and record ids, chat room
 * id and type, notice, title, video and screen sizes, and the linked match and sport ids. It is
 * Serializable and each field has a Gson name, so it can be sent between screens or read from
 * JSON. Most string getters pass their value through StringUtils2.safeString. getShowImType,
 * getSportId and getStb return the field as stored.
 */
package com.fennevo.mobile.launcher.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.io.Serializable;

// 直播间参数
public class LiveRoomParams implements Serializable {

    //主播名称
    @SerializedName(value = "anchorName")
    private String anchorName;

    //主播id
    @SerializedName(value = "anchorId")
    private String anchorId;

    //主播用户id
    @SerializedName(value = "anchorUserId")
    private String anchorUserId;

    //主播头像
    @SerializedName(value = "anchorHeadUrl")
    private String anchorHeadUrl;

    //热度值
    @SerializedName(value = "anchorHot")
    private String anchorHot;

    //等级logo
    @SerializedName(value = "anchorLevelUrl")
    private String anchorLevelUrl;

    // 房间号
    @SerializedName(value = "roomId")
    private String roomId;

    // 直播高度
    @SerializedName(value = "videoHeight")
    private int videoHeight;

    // 播放记录id
    @SerializedName(value = "roomRecordId")
    private String roomRecordId;

    /**
     * liveUUID and randomUserId are ints, unlike the string ids around them. Their getters return
     * them unchanged, giving 0 when never set.
     */
    @SerializedName(value = "liveUUID")
    private int liveUUID;

    // 随机给与的一个userId
    @SerializedName(value = "randomUserId")
    private int randomUserId;

    /**
     * stb starts as an empty string instead of null. setStb can still store null, and getStb
     * returns the field with no wrapping.
     */
    @SerializedName(value = "stb")
    private String stb = "";

    // 标题
    @SerializedName(value = "title")
    private String title;

    // 屏幕宽度
    @SerializedName(value = "screenWidth")
    private int screenWidth;

    // 是否测试
    @SerializedName(value = "isTest")
    private boolean isTest;

    /**
     * The setter for this field is named setFromFloatWindow, without the is prefix. Gson still
     * uses the key isFromFloatWindow from the annotation.
     */
    @SerializedName(value = "isFromFloatWindow")
    private boolean isFromFloatWindow;

    // 聊天室的id
    @SerializedName(value = "chatId")
    private String chatId;

    // 聊天室交互类型
    @SerializedName(value = "showImType")
    private String showImType;

    // 公告
    @SerializedName(value = "roomNotice")
    private String roomNotice;

    // 对应的赛事的matchId
    @SerializedName(value = "matchId")
    private String matchId;

    // 体育项目ID
    @SerializedName(value = "sportId")
    private String sportId;

    /**
     * Each getter wrapped in StringUtils2.safeString hands the raw field to that helper. What a
     * caller sees for an unset field therefore depends on the helper, not on the field alone.
     */
    public String getAnchorHeadUrl() {
        return StringUtils2.safeString(anchorHeadUrl);
    }

    public String getAnchorHot() {
        return StringUtils2.safeString(anchorHot);
    }

    public String getAnchorId() {
        return StringUtils2.safeString(anchorId);
    }

    public String getAnchorLevelUrl() {
        return StringUtils2.safeString(anchorLevelUrl);
    }

    public String getAnchorName() {
        return StringUtils2.safeString(anchorName);
    }

    public String getAnchorUserId() {
        return StringUtils2.safeString(anchorUserId);
    }

    public String getChatId() {
        return StringUtils2.safeString(chatId);
    }

    public int getLiveUUID() {
        return liveUUID;
    }

    /**
     * matchId is held as a string here, while MatchLiveParams holds its matchId as an int, so
     * moving it between the two needs a conversion.
     */
    public String getMatchId() {
        return StringUtils2.safeString(matchId);
    }

    public int getRandomUserId() {
        return randomUserId;
    }

    public String getRoomId() {
        return StringUtils2.safeString(roomId);
    }

    public String getRoomNotice() {
        return StringUtils2.safeString(roomNotice);
    }

    public String getRoomRecordId() {
        return StringUtils2.safeString(roomRecordId);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * getShowImType, like getSportId, skips the helper and returns null when the field was never
     * set.
     */
    public String getShowImType() {
        return showImType;
    }

    public String getSportId() {
        return sportId;
    }

    public String getStb() {
        return stb;
    }

    public String getTitle() {
        return StringUtils2.safeString(title);
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean isFromFloatWindow() {
        return isFromFloatWindow;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setAnchorHeadUrl(String anchorHeadUrl) {
        this.anchorHeadUrl = anchorHeadUrl;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setFromFloatWindow(boolean fromFloatWindow) {
        isFromFloatWindow = fromFloatWindow;
    }

    public void setLiveUUID(int liveUUID) {
        this.liveUUID = liveUUID;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setRandomUserId(int randomUserId) {
        this.randomUserId = randomUserId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setShowImType(String showImType) {
        this.showImType = showImType;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }

    /**
     * setTest writes the isTest field. The name drops the is prefix, but the JSON key stays
     * isTest.
     */
    public void setTest(boolean test) {
        isTest = test;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
