package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * A score of one stage of a match (current, normal time, overtime, penalties): team1 is the host,
 * team2 the guest.
 */
public class MatchScheduleTodayPeriodItemScoreBean {
    @SerializedName("team1")
    public Integer team1;
    @SerializedName("team2")
    public Integer team2;

    public MatchScheduleTodayPeriodItemScoreBean(Integer team1, Integer team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Integer getTeam1() {
        return team1;
    }

    public void setTeam1(Integer team1) {
        this.team1 = team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public void setTeam2(Integer team2) {
        this.team2 = team2;
    }

    /**
     * A stage that is being played counts from 0: a missing or negative score becomes 0.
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
