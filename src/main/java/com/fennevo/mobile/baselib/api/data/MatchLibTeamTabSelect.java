/*
 * Pairs a display name with a seasonIdArray string, using the same JSON key as MatchLibTeamSeason.
 * Both fields stay null when their keys are missing, and the accessors do no checks.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibTeamTabSelect {
    @SerializedName("selectName")
    private String selectName;
    @SerializedName("seasonIdArray")
    private String seasonIdArray;


    public String getSeasonIdArray() {
        return seasonIdArray;
    }



    public String getSelectName() {
        return selectName;
    }


    public void setSeasonIdArray(String seasonIdArray) {
        this.seasonIdArray = seasonIdArray;
    }


    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }
}
