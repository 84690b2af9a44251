/*
 * Holds one match in a view-object shape, with ids, times and scores all kept as strings and only
 * status as an int. Getters return fields unchanged, null included, except getJcRound, which
 * passes the stored round through RoundFormatter.format on every read. Unlike MatchItemWholeBean,
 * it has no null defaults, no item type and no Serializable marker, so callers must check for null
 * themselves.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.RoundFormatter;

public class MatchVOBean {
    /**
     * Scores are strings, so any arithmetic needs parsing by the caller, and an unset score reads
     * as null rather than 0.
     */
    private String awayTeamScore;
    private String enGuestTeamName;
    private String enHostTeamName;
    private String enLeagueName;
    private String guestTeamId;
    private String guestTeamLogo;
    private String guestTeamName;
    private String homeTeamScore;
    private String hostTeamId;
    private String hostTeamLogo;
    private String hostTeamName;
    private String jcRound;
    private String leagueId;
    private String leagueName;
    private String matchId;
    /**
     * Kept as a string, unlike the long matchTime of MatchItemWholeBean; converting between the
     * two is left to callers.
     */
    private String matchTime;
    private String sportType;
    /**
     * The only primitive field: an unset status reads as 0, which cannot be told apart from a
     * status of 0 that was set.
     */
    private int status;

    public String getAwayTeamScore() {
        return this.awayTeamScore;
    }

    public String getEnGuestTeamName() {
        return this.enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return this.enHostTeamName;
    }

    public String getEnLeagueName() {
        return this.enLeagueName;
    }

    public String getGuestTeamId() {
        return this.guestTeamId;
    }

    public String getGuestTeamLogo() {
        return this.guestTeamLogo;
    }

    public String getGuestTeamName() {
        return this.guestTeamName;
    }

    public String getHomeTeamScore() {
        return this.homeTeamScore;
    }

    public String getHostTeamId() {
        return this.hostTeamId;
    }

    public String getHostTeamLogo() {
        return this.hostTeamLogo;
    }

    public String getHostTeamName() {
        return this.hostTeamName;
    }

    /**
     * Formatting happens on read rather than on write, so the stored raw value is kept and the
     * result here can differ from what was passed to setJcRound. What format does with null
     * depends on RoundFormatter.
     */
    public String getJcRound() {
        return RoundFormatter.format(this.jcRound);
    }

    public String getLeagueId() {
        return this.leagueId;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

    public String getSportType() {
        return this.sportType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    /**
     * Stores the raw value; formatting happens only in getJcRound.
     */
    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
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

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
