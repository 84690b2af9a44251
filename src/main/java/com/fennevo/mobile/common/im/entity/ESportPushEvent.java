package com.fennevo.mobile.common.im.entity;

/**
 * 电竞推送事件：type 为事件类型，team 1 为主队
 */
public class ESportPushEvent {

    public String matchId;
    public int matchType;
    public int type;
    public int team;
    public String hostName;
    public String awayName;
    public int hostScore;
    public int awayScore;

    public String getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getType() {
        return type;
    }

    public int getTeam() {
        return team;
    }

    public String getHostName() {
        return hostName;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getHostScore() {
        return hostScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
