/*
 * Maps one JSON entry to a league id, label, sport type and sub type, and sorts entries into two
 * groups through isESports.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class WorldCupBean {
    /**
     * The JSON keys differ from the field names: eventId fills leagueId, lableName fills
     * leagueName and matchType fills sportType.
     */
    @SerializedName("eventId")
    private int leagueId;
    @SerializedName("lableName")
    private String leagueName;
    @SerializedName("matchType")
    private int sportType;
    @SerializedName("subType")
    private int subType;

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getSportType() {
        return sportType;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * True for any sportType other than 1, 2, 3 and 5. For example 4 gives true and 2 gives false,
     * and an entry without matchType keeps 0, which also gives true.
     */
    public boolean isESports() {
        return !(sportType == 1 || sportType == 2 || sportType == 5 || sportType == 3);
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
