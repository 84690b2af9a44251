/*
 * Pairs a match id with its latest period update and its latest stats update, so that both can
 * travel together as one value. The no-arg constructor leaves both objects null and matchId at 0.
 * toString is there for logging.
 */
package com.fennevo.mobile.kqd.ui.c.bean;

import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * 赛事period与stats
 */
public class MatchPeriodAndStatsBean {
    //赛事id
    public int matchId;
    // period状态更新
    public MatchScheduleTodayPeriodBean period;
    //  stats状态更新
    public MatchScheduleTodayStatsResponseItemBean penalty;

    /**
     * The two objects are stored as references, and either one may be null.
     */
    public MatchPeriodAndStatsBean(int matchId, MatchScheduleTodayPeriodBean period, MatchScheduleTodayStatsResponseItemBean penalty) {
        this.matchId = matchId;
        this.period = period;
        this.penalty = penalty;
    }

    public MatchPeriodAndStatsBean() {
    }

    /**
     * The period and stats parts rely on their own toString methods and print "null" when they are
     * missing.
     */
    @Override
    public String toString() {
        return "MatchPeriodAndStatsBean{" +
                "matchId=" + matchId +
                ", period=" + period +
                ", penalty=" + penalty +
                '}';
    }
}
