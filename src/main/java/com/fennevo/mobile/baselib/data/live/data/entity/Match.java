package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The match that a bet is on. matchTime is "yyyy-MM-dd HH:mm:ss".
 */
public class Match {
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("homeTeamName")
    private String homeTeamName;
    @SerializedName("homeTeamLogo")
    private String homeTeamLogo;
    @SerializedName("homeTeamScore")
    private String homeTeamScore;
    @SerializedName("awayTeamName")
    private String awayTeamName;
    @SerializedName("awayTeamLogo")
    private String awayTeamLogo;
    @SerializedName("awayTeamScore")
    private String awayTeamScore;
    @SerializedName("tournament")
    private Tournament tournament;

    public String getMatchTime() {
        return matchTime;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public static class Tournament {
        @SerializedName("cnName")
        private String cnName;

        public String getCnName() {
            return cnName;
        }
    }
}
