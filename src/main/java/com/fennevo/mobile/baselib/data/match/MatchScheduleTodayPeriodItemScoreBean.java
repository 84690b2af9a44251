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
}
