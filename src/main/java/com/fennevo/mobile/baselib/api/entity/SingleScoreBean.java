package com.fennevo.mobile.baselib.api.entity;

import java.util.List;

public class SingleScoreBean {
    private String teamId;
    private String teamName;
    private String teamLogo;
    private String getAvg;
    private String loseAvg;
    private List<String> getQuarter;
    private List<String> loseQuarter;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getGetAvg() {
        return getAvg;
    }

    public String getLoseAvg() {
        return loseAvg;
    }

    public List<String> getGetQuarter() {
        return getQuarter;
    }

    public List<String> getLoseQuarter() {
        return loseQuarter;
    }

}
