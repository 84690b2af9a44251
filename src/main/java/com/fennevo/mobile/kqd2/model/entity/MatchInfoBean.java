package com.fennevo.mobile.kqd2.model.entity;

public class MatchInfoBean {
    private String sportType;
    private String guestTeamName;
    private String hostTeamName;
    private String labels;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private String status;
    private String matchTime;

    public String getSportType() {
        return sportType;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getLabels() {
        return labels;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getStatus() {
        return status;
    }

    public String getMatchTime() {
        return matchTime;
    }
}
