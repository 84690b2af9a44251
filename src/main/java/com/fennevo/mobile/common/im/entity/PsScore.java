package com.fennevo.mobile.common.im.entity;

/**
 * 比分推送
 */
public class PsScore extends PsBean {

    public long matchTime;
    public long timePlayed;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostTeamNormalTimeScore;
    public int guestTeamNormalTimeScore;
    public int totalScore;
    public boolean hostScore;
    public String hostTeamName;
    public String tcHostTeamName;
    public String enHostTeamName;
    public String guestTeamName;
    public String tcGuestTeamName;
    public String enGuestTeamName;
    public String hostTeamLogo;
    public String guestTeamLogo;

    public PsScore() {
    }

    public PsScore(int guestTeamScore, int hostTeamScore, int matchId, int sportId, long timePlayed, long matchTime) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = timePlayed;
        this.matchTime = matchTime;
    }

    public PsScore(String guestTeamName, String hostTeamName, int guestTeamScore, int hostTeamScore, int matchId) {
        this.guestTeamName = guestTeamName;
        this.hostTeamName = hostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
    }

    public PsScore(int guestTeamScore, int hostTeamScore, int matchId, boolean hostScore, int totalScore) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.hostScore = hostScore;
        this.totalScore = totalScore;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostTeamNormalTimeScore() {
        return hostTeamNormalTimeScore;
    }

    public int getGuestTeamNormalTimeScore() {
        return guestTeamNormalTimeScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public boolean isHostScore() {
        return hostScore;
    }

    public void setHostTeamNormalTimeScore(int hostTeamNormalTimeScore) {
        this.hostTeamNormalTimeScore = hostTeamNormalTimeScore;
    }

    public void setGuestTeamNormalTimeScore(int guestTeamNormalTimeScore) {
        this.guestTeamNormalTimeScore = guestTeamNormalTimeScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setHostScore(boolean hostScore) {
        this.hostScore = hostScore;
    }
}
