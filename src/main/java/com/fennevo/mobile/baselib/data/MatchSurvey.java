/*
 * Gson model of five int values tied to one match, with plain accessors and no derived logic.
 */
package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;

public class MatchSurvey {
    /**
     * matchId is an int here but a String in MatchItem, so joining the two needs a conversion. A
     * JSON number outside int range makes parsing fail.
     */
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("type")
    private int type;
    @SerializedName("awayTeam")
    private int awayTeam;
    @SerializedName("homeTeam")
    private int homeTeam;
    /**
     * The key and the accessors keep the spelling isHight; changing the annotation string would
     * stop this field decoding.
     */
    @SerializedName("isHight")
    private int isHight;

    public int getAwayTeam() {
        return awayTeam;
    }

    public int getHomeTeam() {
        return homeTeam;
    }

    public int getIsHight() {
        return isHight;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getType() {
        return type;
    }

    public void setAwayTeam(int awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setHomeTeam(int homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setIsHight(int isHight) {
        this.isHight = isHight;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
