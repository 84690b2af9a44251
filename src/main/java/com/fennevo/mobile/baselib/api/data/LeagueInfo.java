package com.fennevo.mobile.baselib.api.data;

public class LeagueInfo {
    private String cnName;
    private String enName;
    private String logoUrl;
    private String leagueColor;
    private String teamNum;
    private String playerNum;
    private String foreignNum;
    private String playerValue;
    private int followFlag;//1 已关注

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }

    public String getForeignNum() {
        return foreignNum;
    }

    public void setForeignNum(String foreignNum) {
        this.foreignNum = foreignNum;
    }

    public String getPlayerValue() {
        return playerValue;
    }

    public void setPlayerValue(String playerValue) {
        this.playerValue = playerValue;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }
}
