package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * The score of one period (quarter, half, inning): team1 is the host, team2 the guest. -1 marks a
 * period that has no score yet.
 */
public class MatchScheduleTodayPeriodItemBean {
    @SerializedName("team1")
    public Integer team1;
    @SerializedName("team2")
    public Integer team2;

    public MatchScheduleTodayPeriodItemBean(int homeCount, int awayCount, String name, Integer team1, Integer team2) {
        this(team1, team2);
    }

    public MatchScheduleTodayPeriodItemBean(Integer team1, Integer team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    /**
     * A period that is being played counts from 0: a missing or negative score becomes 0.
     */
    public void corrector() {
        if (team1 == null || team1 < 0) {
            team1 = 0;
        }
        if (team2 == null || team2 < 0) {
            team2 = 0;
        }
    }
}
