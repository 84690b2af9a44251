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

    public String getHomeTotal() {
        return homeTotal;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public String getHomeLose() {
        return homeLose;
    }

    public String getAwayTotal() {
        return awayTotal;
    }

    public String getAwayWin() {
        return awayWin;
    }

    public String getAwayLose() {
        return awayLose;
    }

}
