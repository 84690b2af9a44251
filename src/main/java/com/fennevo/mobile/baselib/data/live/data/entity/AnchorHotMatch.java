package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A hot match of the anchor home page. status is "1" not started, "2" playing, "3" finished; matchTime is in milliseconds.
 */
public class AnchorHotMatch {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("status")
    private String status;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getSportType() {
        return sportType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getStatus() {
        return status;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
