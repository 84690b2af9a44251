/*
 * Describes one season choice for a team, shown in a wheel by its year. The league names and
 * season ids are each held as one String, despite the "Array" in their names. defaultActive marks
 * the choice that starts selected.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.WheelItem;

public class MatchLibTeamSeason implements WheelItem {
    @SerializedName("year")
    private String year;
    /**
     * Gson fills this field from either "leagueNameArray" or "tournamentNameArray"; if both keys
     * are present, the last one read is kept.
     */
    @SerializedName(alternate = {"tournamentNameArray"}, value = "leagueNameArray")
    private String leagueNameArray;
    @SerializedName("seasonIdArray")
    private String seasonIdArray;
    @SerializedName("defaultActive")
    private boolean defaultActive;


    public String getLeagueNameArray() {
        return leagueNameArray;
    }


    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    /**
     * Shows year as the wheel text, so two entries with the same year look alike in the wheel.
     */
    @Override
    public String getWheelText() {
        return year;
    }

    public String getYear() {
        return year;
    }

    public boolean isDefaultActive() {
        return defaultActive;
    }


    public void setDefaultActive(boolean defaultActive) {
        this.defaultActive = defaultActive;
    }


    public void setLeagueNameArray(String leagueNameArray) {
        this.leagueNameArray = leagueNameArray;
    }


    public void setSeasonIdArray(String seasonIdArray) {
        this.seasonIdArray = seasonIdArray;
    }


    public void setYear(String year) {
        this.year = year;
    }
}
