package com.fennevo.mobile.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One entry of a match's timeline: an event (typeId) of a team's player at a minute, or a player's
 * figure (typeValue) in a statistic. teamId 1 is the host, 2 the guest.
 */
public class MatchStatus {
    @SerializedName("teamId")
    private int teamId;
    @SerializedName("time")
    private int time;
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("playerId")
    private int playerId;
    @SerializedName("typeValue")
    private String typeValue;
    @SerializedName("injuryTime")
    private String injuryTime;

    public MatchStatus(int teamId, int time, int typeId, String playerName, int playerId, String typeValue) {
        this.teamId = teamId;
        this.time = time;
        this.typeId = typeId;
        this.playerName = playerName;
        this.playerId = playerId;
        this.typeValue = typeValue;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setInjuryTime(String injuryTime) {
        this.injuryTime = injuryTime;
    }

    /**
     * The minute of the event, as 45' or, in added time, 45+2'.
     */
    public String getTimeStr() {
        if (TextUtils.isEmpty(injuryTime) || "0".equals(injuryTime)) {
            return time + "'";
        }
        return time + "+" + injuryTime + "'";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchStatus)) return false;
        MatchStatus that = (MatchStatus) o;
        return teamId == that.teamId && time == that.time && typeId == that.typeId
                && playerId == that.playerId && Objects.equals(playerName, that.playerName)
                && Objects.equals(typeValue, that.typeValue) && Objects.equals(injuryTime, that.injuryTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(teamId, time, typeId, playerName, playerId, typeValue, injuryTime);
    }
}
