package com.fennevo.mobile.baselib.api.entity;

/**
 * 篮球分差统计的一行。
 */
public class BasketFenChaBean {
    private String gap;//分差
    private String homeTotal;
    private String homeWin;
    private String homeLose;
    private String awayTotal;
    private String awayWin;
    private String awayLose;

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getHomeTotal() {
        return homeTotal;
    }

    public void setHomeTotal(String homeTotal) {
        this.homeTotal = homeTotal;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }

    public String getHomeLose() {
        return homeLose;
    }

    public void setHomeLose(String homeLose) {
        this.homeLose = homeLose;
    }

    public String getAwayTotal() {
        return awayTotal;
    }

    public void setAwayTotal(String awayTotal) {
        this.awayTotal = awayTotal;
    }

    public String getAwayWin() {
        return awayWin;
    }

    public void setAwayWin(String awayWin) {
        this.awayWin = awayWin;
    }

    public String getAwayLose() {
        return awayLose;
    }

    public void setAwayLose(String awayLose) {
        this.awayLose = awayLose;
    }
}
