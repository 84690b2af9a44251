/*
 * Holds three string values (seasonId, teamId and type) behind plain getters and setters. The
 * setters do no checks, so any of the values may be null or empty, and toString prints all three
 * quoted.
 */
package com.fennevo.mobile.kqd1.ui.profile.data;

public class ClubTeamSeasonIdBean {
    private String seasonId;
    private String teamId;
    private String type;

    public String getSeasonId() {
        return seasonId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getType() {
        return type;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String concatenation turns unset fields into the text null, so a new instance prints
        // seasonId='null', teamId='null', type='null'.
        return "ClubTeamSeasonIdBean{" +
                "seasonId='" + seasonId + '\'' +
                ", teamId='" + teamId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
