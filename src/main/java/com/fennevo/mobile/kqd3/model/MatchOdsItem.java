/*
 * Holds one odds record as Gson decodes it. It has home and away values and AOdsUp integers, each
 * with a companion field ending in 0, plus a company id and name, type and closing codes, and
 * creation and update times. The class only stores and returns these; no method compares a value
 * with its 0 counterpart.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

public class MatchOdsItem {
    /**
     * Numeric fields are primitives, so a key missing from the JSON leaves 0 or 0.0 rather than
     * null, and callers cannot tell an absent value from a real zero.
     */
    @SerializedName("awayTeamAOdsUp")
    private int awayTeamAOdsUp;
    @SerializedName("awayTeamAOdsUp0")
    private int awayTeamAOdsUp0;
    /**
     * Stored as a double here, whereas MatchOdsLogData declares its awayValue as a String.
     */
    @SerializedName("awayValue")
    private double awayValue;
    @SerializedName("awayValue0")
    private double awayValue0;
    @SerializedName("battleId")
    private int battleId;
    @SerializedName("closing")
    private int closing;
    /**
     * companyId, id and matchId are strings while battleId is an int, so compare the ids with
     * equals, not ==.
     */
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companyName")
    private String companyName;
    /**
     * Held as text while updateTime is a long, so the two timestamps cannot be compared without
     * converting one of them.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("homeTeamAOdsUp")
    private int homeTeamAOdsUp;
    @SerializedName("homeTeamAOdsUp0")
    private int homeTeamAOdsUp0;
    @SerializedName("homeValue")
    private double homeValue;
    @SerializedName("homeValue0")
    private double homeValue0;
    @SerializedName("id")
    private String id;
    @SerializedName("initValue")
    private String initValue;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("type")
    private int type;
    /**
     * Declared long, so values beyond the int limit of 2147483647 decode without overflow.
     */
    @SerializedName("updateTime")
    private long updateTime;

    public int getAwayTeamAOdsUp() {
        return awayTeamAOdsUp;
    }

    public int getAwayTeamAOdsUp0() {
        return awayTeamAOdsUp0;
    }

    public double getAwayValue() {
        return awayValue;
    }

    public double getAwayValue0() {
        return awayValue0;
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

    public String getCreateTime() {
        return createTime;
    }

    public int getHomeTeamAOdsUp() {
        return homeTeamAOdsUp;
    }

    public int getHomeTeamAOdsUp0() {
        return homeTeamAOdsUp0;
    }

    public double getHomeValue() {
        return homeValue;
    }

    public double getHomeValue0() {
        return homeValue0;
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

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAwayTeamAOdsUp(int awayTeamAOdsUp) {
        this.awayTeamAOdsUp = awayTeamAOdsUp;
    }

    public void setAwayTeamAOdsUp0(int awayTeamAOdsUp0) {
        this.awayTeamAOdsUp0 = awayTeamAOdsUp0;
    }

    public void setAwayValue(double awayValue) {
        this.awayValue = awayValue;
    }

    public void setAwayValue0(double awayValue0) {
        this.awayValue0 = awayValue0;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHomeTeamAOdsUp(int homeTeamAOdsUp) {
        this.homeTeamAOdsUp = homeTeamAOdsUp;
    }

    public void setHomeTeamAOdsUp0(int homeTeamAOdsUp0) {
        this.homeTeamAOdsUp0 = homeTeamAOdsUp0;
    }

    public void setHomeValue(double homeValue) {
        this.homeValue = homeValue;
    }

    public void setHomeValue0(double homeValue0) {
        this.homeValue0 = homeValue0;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
