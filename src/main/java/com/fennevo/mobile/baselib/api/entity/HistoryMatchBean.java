/*
 * Describes one past match: both teams' ids, names and scores, the league, match id and time, and
 * four values named ovalue. Only the score getters and the three typed ovalue getters apply
 * defaults. They do so through TextUtils.isEmpty, which treats null and "" alike. Every other
 * getter can return null.
 */
package com.fennevo.mobile.baselib.api.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class HistoryMatchBean implements Serializable {

    private String guestTeamId;
    private String guestTeamName;
    private String guestTeamScore;
    private String hostTeamId;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueId;
    private String leagueName;
    private String ovalue;
    private String matchId;
    private String matchTime;
    private String ovalueForTypeX;
    private String ovalueForType1;
    private String ovalueForType2;

    /**
     * Returns "0.00" for null or an empty string, so the typed values always read as a two-decimal
     * number. A blank string such as " " is not empty and passes through. For example, an unset
     * ovalueForType1 reads as "0.00".
     */
    private String checkStringValue(String value){
        if(TextUtils.isEmpty(value)){
            return "0.00";
        }else {
            return value;
        }
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    /**
     * Null or "" becomes "0", a different default from the "0.00" used for the typed values; the
     * host score getter does the same.
     */
    public String getGuestTeamScore() {
        return !TextUtils.isEmpty(guestTeamScore) ? guestTeamScore : "0";
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return !TextUtils.isEmpty(hostTeamScore) ? hostTeamScore : "0";
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    /**
     * No default here, unlike the three typed getters below, so null passes through.
     */
    public String getOvalue() {
        return ovalue;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * Returned as stored; no format is checked or converted.
     */
    public String getMatchTime() {
        return matchTime;
    }

    public String getOvalueForTypeX() {
        return checkStringValue(ovalueForTypeX);
    }

    public String getOvalueForType1() {
        return checkStringValue(ovalueForType1);
    }

    public String getOvalueForType2() {
        return checkStringValue(ovalueForType2);
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    /**
     * Stores the raw value, including "", which getGuestTeamScore later reports as "0".
     */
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

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOvalueForTypeX(String ovalueForTypeX) {
        this.ovalueForTypeX = ovalueForTypeX;
    }

    public void setOvalueForType1(String ovalueForType1) {
        this.ovalueForType1 = ovalueForType1;
    }

    public void setOvalueForType2(String ovalueForType2) {
        this.ovalueForType2 = ovalueForType2;
    }
}
