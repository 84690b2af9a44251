package com.fennevo.mobile.common.im.entity;

import java.util.List;

/**
 * 电竞推送：一场比赛的一组事件及对局比分
 */
public class ESportPush {

    public String matchId;
    public int sportId;
    public List<ESportPushEvent> events;
    public Battle battle;

    public static class Battle {
        public String hostScore;
        public String awayScore;

        public String getHostScore() {
            return hostScore;
        }

        public String getAwayScore() {
            return awayScore;
        }
    }

    public String getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public List<ESportPushEvent> getEvents() {
        return events;
    }

    public Battle getBattle() {
        return battle;
    }
}
