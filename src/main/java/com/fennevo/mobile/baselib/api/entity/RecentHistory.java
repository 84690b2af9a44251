package com.fennevo.mobile.baselib.api.entity;

import java.util.List;

public class RecentHistory {
    private MatchTeamInfo teamInfo;
    private List<MatchTeamInfo> matches;
    private String wRateStr;
    private String asiaRateStr;
    private String dxRateStr;
    private String winNum;
    private String drawNum;
    private String loseNum;
    private String hostScore;//场均进球
    private String guestScore;//场均失球

    public MatchTeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }

    public String getWRateStr() {
        return wRateStr;
    }

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getWinNum() {
        return winNum;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

}
