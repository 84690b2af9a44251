package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * Extra facts of a match line that only some sports carry: the arena, the round and the last bout.
 */
public class MatchScheduleIncrementBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("isMiddleMatch")
    public int isMiddleMatch;
    @SerializedName("ballArenaName")
    public String ballArenaName;
    @SerializedName("roundCountChineseName")
    public String roundCountChineseName;
    @SerializedName("roundCountTypeChineseName")
    public String roundCountTypeChineseName;
    @SerializedName("upBoutHostName")
    public String upBoutHostName;
    @SerializedName("upBoutAwayName")
    public String upBoutAwayName;
    @SerializedName("upBoutHostTeamGetScore")
    public String upBoutHostTeamGetScore;
    @SerializedName("upBoutAwayTeamGetScore")
    public String upBoutAwayTeamGetScore;
    @SerializedName("boutNum")
    public int boutNum;
}
