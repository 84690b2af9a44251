/*
 * Describes one season, with its id, name, tournament id and year, filled by Gson from matching
 * JSON keys. It implements WheelItem by returning seasonName as the wheel text. A tabName field,
 * which has no SerializedName annotation, is usually set by calling code.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.WheelItem;

/**
 * Getters and setters do no checks, so a season with no name gives null wheel text.
 */
public class MatchLibSeason implements WheelItem {
    @SerializedName("seasonId")
    private String seasonId;
    @SerializedName("seasonName")
    private String seasonName;
    @SerializedName("tournamentId")
    private String tournamentId;
    @SerializedName("year")
    private String year;


    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public MatchLibSeason() {
    }
    /**
     * 页面tab名称
     */
    private String tabName;

    public String getSeasonId() {
        return seasonId;
    }


    public String getSeasonName() {
        return seasonName;
    }


    /**
     * tabName has no annotation, but Gson still maps it by its field name, so a "tabName" key in
     * the JSON would fill it.
     */
    public String getTabName() {
        return tabName;
    }



    public String getTournamentId() {
        return tournamentId;
    }

    /**
     * Shows seasonName, not year or tabName, in the wheel.
     */
    @Override
    public String getWheelText() {
        return seasonName;
    }

    public String getYear() {
        return year;
    }


    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }


    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }


    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }


    public void setYear(String year) {
        this.year = year;
    }

    /**
     * tabName is left out of this text.
     */
    @Override
    public String toString() {
        return "MatchLibSeason{" +
                "seasonId='" + seasonId + '\'' +
                ", seasonName='" + seasonName + '\'' +
                ", tournamentId='" + tournamentId + '\'' +
                ", year='" + year + '\'' +
                '}';
    }
}
