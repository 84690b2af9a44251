/*
 * Describes one live-stream entry as Gson binds it from JSON: anchor and room ids as text, a long
 * chat id, a playAddr map of string keys to string values, and display strings. Getters and
 * setters pass values through, except getScanCount, which normalizes a blank or "null" count to
 * "0" and stores that back. Because the class is Serializable, instances can be written out with
 * Java serialization, which requires every field value to be serializable too.
 */
package com.fennevo.mobile.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes previously serialized instances fail to read back with
 * InvalidClassException.
 */
public class AnchorItemEntity implements Serializable {
    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /**
     * Returns the stored map itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public Map<String, String> getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(Map<String, String> playAddr) {
        this.playAddr = playAddr;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Covers a missing key (null), an empty value and the literal text "null" in any letter case.
     * For scanCount "NULL" the field is overwritten with "0" and "0" is returned, while "15" comes
     * back unchanged. After the first such call the field keeps "0", including when the object is
     * later serialized.
     */
    public String getScanCount() {
        if(TextUtils.isEmpty(scanCount)||"null".equalsIgnoreCase(scanCount)){
            scanCount = "0";
        }
        return scanCount;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public String getStreamServerType() {
        return streamServerType;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("chatId")
    private long chatId;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("streamServerType")
    private String streamServerType;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("liveId")
    private int liveId;
    @SerializedName("playAddr")
    private Map<String, String> playAddr;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("scanCount")
    private String scanCount;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;

    public String getLiveHeadImage() {
        return liveHeadImage;
    }

    public void setLiveHeadImage(String liveHeadImage) {
        this.liveHeadImage = liveHeadImage;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
}
