/*
 * Carries the options for opening a live stream: an anchor id, tab name, source and type codes, a
 * request code, and flags for full screen, pause, mute and green live. It is Serializable and its
 * fields carry Gson names, so it can be passed between screens or read from JSON. The getters for
 * anchorId and tabName turn null into an empty string through defaultValue. matchType is returned
 * as stored.
 */
package com.fennevo.mobile.launcher.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 直播参数
public class LiveParams implements Serializable {

    @SerializedName(value = "flag")
    private int flag;

    @SerializedName(value = "from")
    private int from;

    @SerializedName(value = "anchorId")
    private String anchorId;

    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "requestCode")
    private int requestCode;

    @SerializedName(value = "isOpenFullScreen")
    private boolean isOpenFullScreen;

    @SerializedName(value = "tabName")
    private String tabName;

    @SerializedName(value = "pauseStatus")
    private boolean pauseStatus;

    @SerializedName(value = "muteStatus")
    private boolean muteStatus;

    // 是否绿色直播
    @SerializedName(value = "isGreenLive")
    private int isGreenLive;

    /**
     * matchType has no SerializedName, so Gson uses the field name itself as its key.
     */
    private String matchType;

    public LiveParams() {
    }

    /**
     * The one- and two-argument constructors set only the anchor id and tab name. Every int field
     * stays 0 and every boolean false.
     */
    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    public LiveParams(String anchorId, String tabName) {
        this.anchorId = anchorId;
        this.tabName = tabName;
    }

    /**
     * Returns the value, or "" when it is null. For example, defaultValue(null) gives "" and
     * defaultValue("a") gives "a".
     */
    public String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getAnchorId() {
        return defaultValue(anchorId);
    }

    public int getFlag() {
        return flag;
    }

    public int getFrom() {
        return from;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getMatchType() {
        return matchType;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getTabName() {
        return defaultValue(tabName);
    }

    public int getType() {
        return type;
    }

    public boolean isMuteStatus() {
        return muteStatus;
    }

    public boolean isOpenFullScreen() {
        return isOpenFullScreen;
    }

    public boolean isPauseStatus() {
        return pauseStatus;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.muteStatus = muteStatus;
    }

    /**
     * The setter name drops the is prefix, but Gson reads the field, so the JSON key stays
     * isOpenFullScreen.
     */
    public void setOpenFullScreen(boolean openFullScreen) {
        isOpenFullScreen = openFullScreen;
    }

    public void setPauseStatus(boolean pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setType(int type) {
        this.type = type;
    }

}
