package com.fennevo.mobile.kqd1.ui.profile.data;

public class DataSubTotalBean {
    private String year;
    private String leaugeName;
    private String presence;
    private String startingNum;
    private String goals;
    private String assist;
    private String yellow;
    private String red;
    private String playTime;

    public String getYear() {
        return year;
    }

    public String getLeaugeName() {
        return leaugeName;
    }

    public String getPresence() {
        return presence;
    }

    public String getStartingNum() {
        return startingNum;
    }

    public String getGoals() {
        return goals;
    }

    public String getAssist() {
        return assist;
    }

    public String getYellow() {
        return yellow;
    }

    public String getRed() {
        return red;
    }

    public String getPlayTime() {
        return playTime;
    }
}
