/*
 * Holds one odds-change entry as it arrives. The home, away and init values are kept as text,
 * alongside company, match and battle ids, a reBack string, type, closing and updateTime. Two
 * colour ints carry no @SerializedName and start at a fixed value that callers may replace after
 * decoding.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

/**
 * 这是服务器返回的最原始的数据结构
 */
public class MatchOdsLogData {

    /**
     * Kept as the raw string, unlike the double in MatchOdsItem; parse it before any arithmetic
     * and handle text that is not a number.
     */
    @SerializedName("awayValue")
    private String awayValue;
    @SerializedName("battleId")
    private int battleId;
    @SerializedName("closing")
    private int closing;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("homeValue")
    private String homeValue;
    @SerializedName("id")
    private String id;
    @SerializedName("initValue")
    private String initValue;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("reBack")
    private String reBack;
    @SerializedName("type")
    private int type;
    /**
     * Declared long, so entries can be compared or sorted by it numerically without parsing.
     */
    @SerializedName("updateTime")
    private long updateTime;

    /**
     * Both colour fields start at 0xFF333333 because the implicit no-arg constructor runs these
     * initialisers, including when Gson builds the object; setHomeColorRes and setAwayColorRes
     * replace them.
     */
    private int homeColorRes = 0xFF333333;
    private int awayColorRes = 0xFF333333;

    public int getAwayColorRes() {
        return awayColorRes;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public int getBattleId() {
        return battleId;
    }

    public int getClosing() {
        return closing;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getHomeColorRes() {
        return homeColorRes;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public String getId() {
        return id;
    }

    public String getInitValue() {
        return initValue;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getReBack() {
        return reBack;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAwayColorRes(int awayColorRes) {
        this.awayColorRes = awayColorRes;
    }

    public void setAwayValue(String awayValue) {
        this.awayValue = awayValue;
    }

    public void setBattleId(int battleId) {
        this.battleId = battleId;
    }

    public void setClosing(int closing) {
        this.closing = closing;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHomeColorRes(int homeColorRes) {
        this.homeColorRes = homeColorRes;
    }

    public void setHomeValue(String homeValue) {
        this.homeValue = homeValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitValue(String initValue) {
        this.initValue = initValue;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setReBack(String reBack) {
        this.reBack = reBack;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
