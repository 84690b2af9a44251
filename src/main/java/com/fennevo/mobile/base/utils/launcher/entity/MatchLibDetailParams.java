/*
 * Bundles a sport type, league id and season id, which the constructor sets together, plus a
 * separate tab index. The two id getters pass their fields through StringUtils2.safeString, while
 * the other getters return raw values.
 */
package com.fennevo.mobile.base.utils.launcher.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.io.Serializable;

public class MatchLibDetailParams implements Serializable {
    @SerializedName(value = "leagueId")
    private String leagueId;
    @SerializedName(value = "seasonId")
    private String seasonId;
    @SerializedName(value = "sportType")
    private int sportType;

    private int tabIndex;

    public MatchLibDetailParams(int sportType, String leagueId, String seasonId) {
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    /**
     * Goes through StringUtils2.safeString rather than returning the field. The setters store
     * whatever they receive, null included.
     */
    public String getLeagueId() {
        return StringUtils2.safeString(leagueId);
    }

    public String getSeasonId() {
        return StringUtils2.safeString(seasonId);
    }

    public int getSportType() {
        return sportType;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
