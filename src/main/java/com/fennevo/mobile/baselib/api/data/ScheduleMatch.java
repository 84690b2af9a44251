/*
 * Holds one schedule row for a match as Gson-mapped data. It covers league and match ids, a
 * numeric matchTime, host and guest ids, names, ranks and logos, full-time, half-time and
 * normal-time scores, matchState, rate strings with display and result text, corner data, red
 * cards and two boolean flags. Every field is private and is reached only through plain getters
 * and setters that store values as given. ScheduleMatchResponse carries a list of these rows
 * together with round and group fields.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class ScheduleMatch {
    /**
     * leagueId and matchId are strings here, while PtMatchBean keeps matchId as an int, so
     * comparing ids across the two types needs a conversion.
     */
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueName")
    private String leagueName;

    @SerializedName("matchId")
    private String matchId;

    /**
     * Stored as a long that reads 0 when the key is absent. startDate and startTime are separate
     * string fields, and nothing in this class keeps them consistent with this value.
     */
    @SerializedName("matchTime")
    private long matchTime;

    /**
     * Team ids are strings, and nothing checks that hostTeamId and guestTeamId differ.
     */
    @SerializedName("hostTeamId")
    private String hostTeamId;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    /**
     * 赛程页中，主队排名
     */
    @SerializedName("hostTeamRank")
    private int hostTeamRank;
    /**
     * Logo fields are plain strings that stay null when absent, and nothing here checks their
     * format.
     */
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;

    @SerializedName("guestTeamId")
    private String guestTeamId;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    /**
     * 赛程页中，客队排名
     */
    @SerializedName("guestTeamRank")
    private int guestTeamRank;
    /**
     * hostTeamRank and guestTeamRank are ints, so a missing rank reads 0, which is also the value
     * an unranked row would show.
     */
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;

    /**
     * 比赛结果和状态
     */
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    /**
     * Both full scores are ints that read 0 when missing, while the half-time scores are strings
     * that stay null. The two kinds therefore need different empty checks, and a 0 from this field
     * does not by itself show that the key was present.
     */
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    /**
     * Half-time scores are kept as strings, so their format is whatever the JSON holds, and
     * nothing here converts them to numbers.
     */
    @SerializedName("hostTeamHalfScore")
    private String hostTeamHalfScore;
    @SerializedName("guestTeamHalfScore")
    private String guestTeamHalfScore;
    /**
     * matchState is an int with no values defined in this class, and it reads 0 when the key is
     * missing.
     */
    @SerializedName("matchState")
    private int matchState;
    /**
     * 亚盘
     */
    @SerializedName("asiaRate")
    private String asiaRate;
    /**
     * asiaRateStr and asiaRate2ndStr are separate strings beside asiaRate, and none of the three
     * is derived from another in this class.
     */
    @SerializedName("asiaRateStr")
    private String asiaRateStr;
    @SerializedName("asiaRate2ndStr")
    private String asiaRate2ndStr;
    /**
     * 大小球
     */
    @SerializedName("dxRate")
    private String dxRate;
    /**
     * dxRateStr sits beside dxRate in the same way: two strings set independently, with no parsing
     * here.
     */
    @SerializedName("dxRateStr")
    private String dxRateStr;
    /**
     * 角球
     */
    @SerializedName("corners")
    private String corners;
    /**
     * Red card counts are ints that default to 0, and no range is checked.
     */
    @SerializedName("hostRedCard")
    private int hostRedCard;
    @SerializedName("guestRedCard")
    private int guestRedCard;
    /**
     * overTime and backToBack are booleans that read false when their keys are absent.
     */
    @SerializedName("overTime")
    private boolean overTime;
    @SerializedName("backToBack")
    private boolean backToBack;
    /**
     * startDate and startTime are raw strings, independent of matchTime.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("startTime")
    private String startTime;
    /**
     * asiaResult and dxResult are strings that are stored as read and not interpreted here.
     */
    @SerializedName("asiaResult")
    private String asiaResult;
    @SerializedName("dxResult")
    private String dxResult;
    /**
     * Normal-time scores are ints separate from hostTeamScore and guestTeamScore. No method here
     * chooses between the two pairs, so callers decide which one to show.
     */
    @SerializedName("hostTeamNormalScore")
    private int hostTeamNormalScore;
    @SerializedName("guestTeamNormalScore")
    private int guestTeamNormalScore;

    private Integer hostCorner;
    private Integer guestCorner;

    /**
     * Each getter returns the stored field directly, with no default put in place of null.
     */
    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamRank() {
        return hostTeamRank;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getAsiaRate() {
        return asiaRate;
    }

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public String getAsiaRate2ndStr() {
        return asiaRate2ndStr;
    }

    public String getDxRate() {
        return dxRate;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getCorners() {
        return corners;
    }

    public int getHostRedCard() {
        return hostRedCard;
    }

    public int getGuestRedCard() {
        return guestRedCard;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public boolean isBackToBack() {
        return backToBack;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAsiaResult() {
        return asiaResult;
    }

    public String getDxResult() {
        return dxResult;
    }

    public int getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public int getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    /**
     * Returns an Integer, so unboxing a null corner count into an int throws NullPointerException.
     */
    public Integer getHostCorner() {
        return hostCorner;
    }

    public Integer getGuestCorner() {
        return guestCorner;
    }

    /**
     * Each setter stores its argument as given, with no null, range or format check.
     */
    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamRank(int hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamRank(int guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamHalfScore(String hostTeamHalfScore) {
        this.hostTeamHalfScore = hostTeamHalfScore;
    }

    public void setGuestTeamHalfScore(String guestTeamHalfScore) {
        this.guestTeamHalfScore = guestTeamHalfScore;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public void setAsiaRate(String asiaRate) {
        this.asiaRate = asiaRate;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public void setAsiaRate2ndStr(String asiaRate2ndStr) {
        this.asiaRate2ndStr = asiaRate2ndStr;
    }

    public void setDxRate(String dxRate) {
        this.dxRate = dxRate;
    }

    public void setDxRateStr(String dxRateStr) {
        this.dxRateStr = dxRateStr;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public void setHostRedCard(int hostRedCard) {
        this.hostRedCard = hostRedCard;
    }

    public void setGuestRedCard(int guestRedCard) {
        this.guestRedCard = guestRedCard;
    }

    public void setOverTime(boolean overTime) {
        this.overTime = overTime;
    }

    public void setBackToBack(boolean backToBack) {
        this.backToBack = backToBack;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setAsiaResult(String asiaResult) {
        this.asiaResult = asiaResult;
    }

    public void setDxResult(String dxResult) {
        this.dxResult = dxResult;
    }

    public void setHostTeamNormalScore(int hostTeamNormalScore) {
        this.hostTeamNormalScore = hostTeamNormalScore;
    }

    public void setGuestTeamNormalScore(int guestTeamNormalScore) {
        this.guestTeamNormalScore = guestTeamNormalScore;
    }

    public void setHostCorner(Integer hostCorner) {
        this.hostCorner = hostCorner;
    }

    public void setGuestCorner(Integer guestCorner) {
        this.guestCorner = guestCorner;
    }

    /**
     * Prints the full scores inside quotes as if they were strings. It leaves out the ranks,
     * asiaResult, dxResult, the normal-time scores, hostCorner and guestCorner, so a log line does
     * not show every field.
     */
    @Override
    public String toString() {
        return "ScheduleMatch{" +
                "leagueId='" + leagueId + '\'' +
                ", leagueName='" + leagueName + '\'' +
                ", matchId='" + matchId + '\'' +
                ", matchTime=" + matchTime +
                ", hostTeamId='" + hostTeamId + '\'' +
                ", hostTeamName='" + hostTeamName + '\'' +
                ", hostTeamLogo='" + hostTeamLogo + '\'' +
                ", guestTeamId='" + guestTeamId + '\'' +
                ", guestTeamName='" + guestTeamName + '\'' +
                ", guestTeamLogo='" + guestTeamLogo + '\'' +
                ", hostTeamScore='" + hostTeamScore + '\'' +
                ", guestTeamScore='" + guestTeamScore + '\'' +
                ", hostTeamHalfScore='" + hostTeamHalfScore + '\'' +
                ", guestTeamHalfScore='" + guestTeamHalfScore + '\'' +
                ", matchState=" + matchState +
                ", asiaRate='" + asiaRate + '\'' +
                ", asiaRateStr='" + asiaRateStr + '\'' +
                ", asiaRate2ndStr='" + asiaRate2ndStr + '\'' +
                ", dxRate='" + dxRate + '\'' +
                ", dxRateStr='" + dxRateStr + '\'' +
                ", corners='" + corners + '\'' +
                ", hostRedCard=" + hostRedCard +
                ", guestRedCard=" + guestRedCard +
                ", overTime=" + overTime +
                ", backToBack=" + backToBack +
                ", startDate='" + startDate + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
