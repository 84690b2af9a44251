package com.fennevo.mobile.common.im.entity;

/**
 * 主队 team1、客队 team2 的一组数据
 */
public class ScoreBean {

    public Integer team1;
    public Integer team2;
    public long time;

    public ScoreBean() {
    }

    public ScoreBean(Integer team1, Integer team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public long getTime() {
        return time;
    }
}
