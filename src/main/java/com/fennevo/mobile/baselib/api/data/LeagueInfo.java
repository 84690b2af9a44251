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

    public String getEnName() {
        return enName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public String getForeignNum() {
        return foreignNum;
    }

    public String getPlayerValue() {
        return playerValue;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }
}
