package com.fennevo.mobile.baselib.api.entity;

import java.util.List;

public class AnalysisHistory {
    private MatchTeamInfo teamInfo;//对阵双方信息
    private List<MatchTeamInfo> matches;//近期比赛
    private String currTeamId;
    private String currTeamName;
    private String currTeamLogo;
    private String wRateStr;//胜率
    private String asiaRateStr;//亚盘结果
    private String dxRateStr;//大小球结果
    private String winNum;
    private String loseNum;
    private String hostWinNum;
    private String hostLoseNum;
    private String pointsGetPerGame;//场均得分
    private String pointsLostPerGame;//场均失分

    public MatchTeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }

    public String getCurrTeamId() {
        return currTeamId;
    }

    public void setCurrTeamId(String currTeamId) {
        this.currTeamId = currTeamId;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    public void setCurrTeamLogo(String currTeamLogo) {
        this.currTeamLogo = currTeamLogo;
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

    public String getLoseNum() {
        return loseNum;
    }

    public String getHostWinNum() {
        return hostWinNum;
    }

    public String getHostLoseNum() {
        return hostLoseNum;
    }

    public String getPointsGetPerGame() {
        return pointsGetPerGame;
    }

    public String getPointsLostPerGame() {
        return pointsLostPerGame;
    }

}
