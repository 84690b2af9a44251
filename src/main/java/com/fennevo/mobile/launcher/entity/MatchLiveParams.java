/*
 * Carries the options for opening a match's live stream: match and sport ids, source, type and
 * request codes, display flags, a play URL with its play type, a start animation URL and a
 * free-form string map. It is Serializable and Gson-named like LiveParams. Only getTabName
 * replaces null with an empty string through defaultValue.
 */
package com.fennevo.mobile.launcher.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

// 赛事直播参数
public class MatchLiveParams implements Serializable {

    @SerializedName(value = "flag")
    private int flag;

    @SerializedName(value = "from")
    private int from;

    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "requestCode")
    private int requestCode;

    //赛事id
    @SerializedName(value = "matchId")
    private int matchId;

    //体育id
    @SerializedName(value = "sportType")
    private int sportType;

    @SerializedName(value = "isOpenFullScreen")
    private boolean isOpenFullScreen;

    /**
     * is45 is set to false explicitly. Its getter follows bean naming for a boolean field of that
     * name, giving isIs45.
     */
    @SerializedName(value = "is45")
    private boolean is45 = false;

    @SerializedName(value = "tabName")
    private String tabName;

    @SerializedName(value = "pauseStatus")
    private boolean pauseStatus;

    @SerializedName(value = "muteStatus")
    private boolean muteStatus;

    /**
     * playUrl and startAnimUrl have plain getters, so unlike tabName they return null when never
     * set.
     */
    @SerializedName(value = "playUrl")
    private String playUrl;

    // 播放类型
    @SerializedName(value = "playType")
    private int playType;

    @SerializedName(value = "startAnimUrl")
    private String startAnimUrl;

    /**
     * getMap hands back the stored map itself, so a caller's changes to it change this object. It
     * is null until set.
     */
    @SerializedName(value = "map")
    private Map<String, String> map;

    public MatchLiveParams() {
    }

    /**
     * The id constructors set only matchId, sportType and, in the longer form, tabName. All other
     * ints stay 0, booleans false and references null.
     */
    public MatchLiveParams(int matchId, int sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
    }

    public MatchLiveParams(int matchId, int sportType, String tabName) {
        this.matchId = matchId;
        this.sportType = sportType;
        this.tabName = tabName;
    }

    /**
     * Same null-to-empty rule as LiveParams.defaultValue; for example, a null tabName is read back
     * as "".
     */
    public String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public int getFlag() {
        return flag;
    }

    public int getFrom() {
        return from;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getPlayType() {
        return playType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getSportType() {
        return sportType;
    }

    public String getStartAnimUrl() {
        return startAnimUrl;
    }

    public String getTabName() {
        return defaultValue(tabName);
    }

    public int getType() {
        return type;
    }

    public boolean isIs45() {
        return is45;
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

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setIs45(boolean is45) {
        this.is45 = is45;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.muteStatus = muteStatus;
    }

    /**
     * setOpenFullScreen writes the isOpenFullScreen field. The JSON key follows the annotation,
     * not the setter name.
     */
    public void setOpenFullScreen(boolean openFullScreen) {
        isOpenFullScreen = openFullScreen;
    }

    public void setPauseStatus(boolean pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
