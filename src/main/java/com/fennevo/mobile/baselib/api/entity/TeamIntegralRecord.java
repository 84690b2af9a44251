package com.fennevo.mobile.baselib.api.entity;

public class TeamIntegralRecord {
    private TeamIntegralRank homeTeamRecord;
    private TeamIntegralRank awayTeamRecord;

    public TeamIntegralRank getHomeTeamRecord() {
        return homeTeamRecord;
    }

    public void setHomeTeamRecord(TeamIntegralRank homeTeamRecord) {
        this.homeTeamRecord = homeTeamRecord;
    }

    public TeamIntegralRank getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public void setAwayTeamRecord(TeamIntegralRank awayTeamRecord) {
        this.awayTeamRecord = awayTeamRecord;
    }
}
