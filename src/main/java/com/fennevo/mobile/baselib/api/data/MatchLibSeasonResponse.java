/*
 * Wraps the "seasons" list of MatchLibSeason from a JSON response; the list is null if the key is
 * absent.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchLibSeasonResponse {
    @SerializedName("seasons")
    private List<MatchLibSeason> seasons;

    public MatchLibSeasonResponse() {
    }



    /**
     * Returns the stored list itself and not a copy.
     */
    public List<MatchLibSeason> getSeasons() {
        return seasons;
    }


    public void setSeasons(List<MatchLibSeason> seasons) {
        this.seasons = seasons;
    }
}
