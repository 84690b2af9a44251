package com.fennevo.mobile.common.im.entity;

/**
 * 足球半场、角球、红黄牌、加时与点球比分推送
 */
public class FootballScore extends PsBean {

    public String hostTeamName;
    public String guestTeamName;
    public ScoreBean halfScore;
    public ScoreBean cornerKicks;
    public ScoreBean yellowCards;
    public ScoreBean redCards;
    public ScoreBean overtime;
    public ScoreBean penalties;

    public ScoreBean getHalfScore() {
        return halfScore;
    }

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public ScoreBean getYellowCards() {
        return yellowCards;
    }

    public ScoreBean getRedCards() {
        return redCards;
    }

    public ScoreBean getOvertime() {
        return overtime;
    }

    public ScoreBean getPenalties() {
        return penalties;
    }
}
