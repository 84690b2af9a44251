package com.fennevo.mobile.baselib.api.entity;

public class TeamIntegralRecord {
    private TeamIntegralRank homeTeamRecord;
    private TeamIntegralRank awayTeamRecord;

    public TeamIntegralRank getHomeTeamRecord() {
        return homeTeamRecord;
    }

    public TeamIntegralRank getAwayTeamRecord() {
        return awayTeamRecord;
    }

}
