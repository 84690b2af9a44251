package com.fennevo.mobile.common.im.entity;

/**
 * 足球事件推送（角球、红牌等）
 */
public class EventBean extends PsBean {

    public int team;
    public int eventType;
    public String homeTeamName;
    public String tcHostTeamName;
    public String enHomeTeamName;
    public String awayTeamName;
    public String tcAwayTeamName;
    public String enAwayTeamName;
    public int homeNum;
    public int awayNum;
    public int totalNum;
    public long occurTime;
    public long matchTime;

    public EventBean() {
    }

    public EventBean(int matchId, int team, String homeTeamName, String tcHostTeamName, String enHomeTeamName, String awayTeamName,
                     String tcAwayTeamName, String enAwayTeamName, int homeNum, int awayNum, long occurTime, long matchTime) {
        this.matchId = matchId;
        this.team = team;
        this.homeTeamName = homeTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.enHomeTeamName = enHomeTeamName;
        this.awayTeamName = awayTeamName;
        this.tcAwayTeamName = tcAwayTeamName;
        this.enAwayTeamName = enAwayTeamName;
        this.homeNum = homeNum;
        this.awayNum = awayNum;
        this.totalNum = homeNum + awayNum;
        this.occurTime = occurTime;
        this.matchTime = matchTime;
    }

    public int getHomeNum() {
        return homeNum;
    }

    public int getAwayNum() {
        return awayNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
