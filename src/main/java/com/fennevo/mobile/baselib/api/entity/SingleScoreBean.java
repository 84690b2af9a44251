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

    public void setTeamId(String teamId) {
        this.teamId = teamId;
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

    public void setGetAvg(String getAvg) {
        this.getAvg = getAvg;
    }

    public String getLoseAvg() {
        return loseAvg;
    }

    public void setLoseAvg(String loseAvg) {
        this.loseAvg = loseAvg;
    }

    public List<String> getGetQuarter() {
        return getQuarter;
    }

    public void setGetQuarter(List<String> getQuarter) {
        this.getQuarter = getQuarter;
    }

    public List<String> getLoseQuarter() {
        return loseQuarter;
    }

    public void setLoseQuarter(List<String> loseQuarter) {
        this.loseQuarter = loseQuarter;
    }
}
