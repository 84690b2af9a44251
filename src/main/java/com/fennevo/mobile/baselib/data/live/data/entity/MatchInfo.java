package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The live state of a match that a template or query asks for: score, time and status.
 */
public class MatchInfo {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("status")
    private String status;
    @SerializedName("statusCode")
    private String statusCode;

    public String getMatchId() {
        return matchId;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
