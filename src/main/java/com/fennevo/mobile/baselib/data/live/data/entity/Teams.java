package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A team found by the search.
 */
public class Teams {
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("teamId")
    private String teamId;

    public String getSportId() {
        return sportId;
    }

    public String getTeamId() {
        return teamId;
    }
}
