package com.fennevo.mobile.baselib.api.entity;

/**
 * 球队在联赛积分榜中的一行；currTeamName 由本地按对阵双方填写。
 */
public class LeaguePoint {
    private String teamId;
    private String currTeamName;

    public String getTeamId() {
        return teamId;
    }

    public String getCurrTeamName() {
        return currTeamName;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }
}
