/*
 * Describes one past match in an odds-history list: team ids, names and scores, league, match
 * time, result, four handicap strings, and a nested IndexHistoryData with that match's own
 * history. Every String getter passes its field through StringUtils2.nullToEmpty, with no "-"
 * fallback. getIndexHistory returns its field as-is. Scores and match time are stored as strings,
 * so any arithmetic or date handling has to parse them at the caller.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

/**
 * 历史赔率item
 */
public class IndexHistoryItem {
    @SerializedName("guestTeamId")
    private String guestTeamId;              //客队id
    @SerializedName("guestTeamName")
    private String guestTeamName;            //客队名称
    /**
     * Scores are text here, not numbers, so comparing or adding them requires parsing first.
     */
    @SerializedName("guestTeamScore")
    private String guestTeamScore;           //比分（客队）
    @SerializedName("hostTeamId")
    private String hostTeamId;               //主队id
    @SerializedName("hostTeamName")
    private String hostTeamName;             //主队名称
    @SerializedName("hostTeamScore")
    private String hostTeamScore;            //比分（主队）
    /**
     * IndexHistoryData holds a list of IndexHistoryItem, and each item holds an IndexHistoryData
     * in turn. The two types nest within each other, so Gson builds the tree as deep as the JSON
     * goes.
     */
    @SerializedName("indexHistory")
    private IndexHistoryData indexHistory;   //该赛事历史详情
    @SerializedName("leagueId")
    private String leagueId;                 //联赛id
    @SerializedName("leagueName")
    private String leagueName;               //联赛名称
    @SerializedName("matchId")
    private String matchId;                  //比赛id
    /**
     * Kept as a String here, while IndexParams stores matchTime as a long, so the two cannot be
     * compared without converting one of them.
     */
    @SerializedName("matchTime")
    private String matchTime;                //比赛日期
    /**
     * The ovalue fields use nullToEmpty, so an absent value reads as "". IndexHistoryData's value
     * fields read as "-" instead.
     */
    @SerializedName("ovalue")
    private String ovalue;                   //盘口
    @SerializedName("ovalueForType1")
    private String ovalueForType1;           //盘口
    @SerializedName("ovalueForType2")
    private String ovalueForType2;           //盘口
    @SerializedName("ovalueForTypeX")
    private String ovalueForTypeX;           //盘口
    @SerializedName("result")
    private String result;                   //结果

    public String getGuestTeamId() {
        return StringUtils2.nullToEmpty(guestTeamId);
    }

    public String getGuestTeamName() {
        return StringUtils2.nullToEmpty(guestTeamName);
    }

    public String getGuestTeamScore() {
        return StringUtils2.nullToEmpty(guestTeamScore);
    }

    public String getHostTeamId() {
        return StringUtils2.nullToEmpty(hostTeamId);
    }

    public String getHostTeamName() {
        return StringUtils2.nullToEmpty(hostTeamName);
    }

    public String getHostTeamScore() {
        return StringUtils2.nullToEmpty(hostTeamScore);
    }

    /**
     * This is the only getter here without a fallback, so callers must handle null when the JSON
     * has no "indexHistory".
     */
    public IndexHistoryData getIndexHistory() {
        return indexHistory;
    }

    public String getLeagueId() {
        return StringUtils2.nullToEmpty(leagueId);
    }

    public String getLeagueName() {
        return StringUtils2.nullToEmpty(leagueName);
    }

    public String getMatchId() {
        return StringUtils2.nullToEmpty(matchId);
    }

    public String getMatchTime() {
        return StringUtils2.nullToEmpty(matchTime);
    }

    public String getOvalue() {
        return StringUtils2.nullToEmpty(ovalue);
    }

    public String getOvalueForType1() {
        return StringUtils2.nullToEmpty(ovalueForType1);
    }

    public String getOvalueForType2() {
        return StringUtils2.nullToEmpty(ovalueForType2);
    }

    public String getOvalueForTypeX() {
        return StringUtils2.nullToEmpty(ovalueForTypeX);
    }

    /**
     * The result is returned as raw text; nothing here interprets or validates it.
     */
    public String getResult() {
        return StringUtils2.nullToEmpty(result);
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setIndexHistory(IndexHistoryData indexHistory) {
        this.indexHistory = indexHistory;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalueForType1(String ovalueForType1) {
        this.ovalueForType1 = ovalueForType1;
    }

    public void setOvalueForType2(String ovalueForType2) {
        this.ovalueForType2 = ovalueForType2;
    }

    public void setOvalueForTypeX(String ovalueForTypeX) {
        this.ovalueForTypeX = ovalueForTypeX;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
