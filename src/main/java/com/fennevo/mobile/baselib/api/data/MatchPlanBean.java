/*
 * Gson maps one scheduled or played match from JSON into this bean, which is Serializable so it
 * can be passed whole between components. Each field carries @SerializedName with a key equal to
 * its Java name. The bean holds ids, names and logos for both teams, their integer scores, status
 * codes, round data and a list of AnchorInfoBean. Apart from an overloaded setMatchTime, every
 * member is a plain getter or setter.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 赛程  赛况
 */
public class MatchPlanBean implements Serializable {

    /**
     * The explicit key keeps the JSON name fixed, so renaming the Java field later does not change
     * what Gson reads.
     */
    @SerializedName("matchId")
    private int matchId;

    @SerializedName("sportId")
    private int sportId;

    @SerializedName("status")
    private int status;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("statusName")
    private String statusName;

    @SerializedName("hostTeamId")
    private int hostTeamId;

    @SerializedName("guestTeamId")
    private int guestTeamId;

    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;

    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;

    @SerializedName("hostTeamName")
    private String hostTeamName;

    @SerializedName("guestTeamName")
    private String guestTeamName;

    /**
     * The scores are primitive ints, so a score missing from the JSON leaves 0 and cannot be told
     * apart from a real score of 0.
     */
    @SerializedName("hostTeamScore")
    private int hostTeamScore;

    @SerializedName("guestTeamScore")
    private int guestTeamScore;

    @SerializedName("timePlayed")
    private int timePlayed;

    /**
     * matchTime is a long, so it can hold values beyond the int range, such as a millisecond
     * timestamp.
     */
    @SerializedName("matchTime")
    private long matchTime;

    /**
     * If the JSON has no anchorList key, Gson leaves this null rather than empty, so readers of
     * getAnchorList must handle null.
     */
    @SerializedName("anchorList")
    private List<AnchorInfoBean> anchorList;

    @SerializedName("round")
    private String round;

    @SerializedName("roundType")
    private String roundType;

    @SerializedName("sportType")
    private int sportType;

    /**
     * The accessor for this flag is named isUserIsAppointment, following the usual boolean getter
     * pattern.
     */
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public List<AnchorInfoBean> getAnchorList() {
        return anchorList;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getRound() {
        return round;
    }

    public String getRoundType() {
        return roundType;
    }

    public int getSportId() {
        return sportId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * timePlayed is an int read straight from the JSON; this class does no unit conversion on it.
     */
    public int getTimePlayed() {
        return timePlayed;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setAnchorList(List<AnchorInfoBean> anchorList) {
        this.anchorList = anchorList;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * This overload widens the int to long. A call such as setMatchTime(5) with an int argument
     * picks this method and stores 5L, the same result the long overload would give.
     */
    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Java serialization of this bean also writes anchorList, so it succeeds only if that list and
     * its items are serializable.
     */
    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
