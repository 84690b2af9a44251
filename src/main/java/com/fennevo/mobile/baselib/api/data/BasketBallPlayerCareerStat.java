/*
 * Holds one row of a basketball player's career statistics, parsed by Gson, and reports an item
 * type through ItemTyped. Most counts arrive as Strings, while playerTime and score are floats and
 * the ids are ints. Three getters format fields for display. The season name is shortened. The
 * team and tournament names prefer the Chinese form, fall back to English, and otherwise give an
 * empty string.
 */
package com.fennevo.mobile.baselib.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;

public class BasketBallPlayerCareerStat implements ItemTyped {
    @SerializedName(value = "assists")
    public String assists;

    @SerializedName(value = "blocks")
    public String blocks;

    @SerializedName(value = "cnTeamName")
    public String cnTeamName;

    @SerializedName(value = "cnTournamentName")
    public String cnTournamentName;

    @SerializedName(value = "enTeamName")
    public String enTeamName;

    @SerializedName(value = "enTournamentName")
    public String enTournamentName;

    @SerializedName(value = "firstCount")
    public String firstCount;

    @SerializedName(value = "firstLineup")
    public int firstLineup;

    @SerializedName(value = "goals")
    public String goals;

    /**
     * Not annotated, so Gson maps it by its field name. It stays 0 unless set, and getItemType
     * returns it as is.
     */
    public int itemType;

    @SerializedName(value = "personalFouls")
    public String personalFouls;

    @SerializedName(value = "playerCount")
    public String playerCount;

    @SerializedName(value = "playerTime")
    public float playerTime;

    @SerializedName(value = "plusMinus")
    public String plusMinus;

    @SerializedName(value = "points")
    public String points;

    @SerializedName(value = "rebounds")
    public String rebounds;

    @SerializedName(value = "redCards")
    public String redCards;

    @SerializedName(value = "score")
    public float score;

    @SerializedName(value = "seasonId")
    public int seasonId;

    @SerializedName(value = "seasonName")
    public String seasonName;

    @SerializedName(value = "steals")
    public String steals;

    @SerializedName(value = "teamId")
    public int teamId;

    @SerializedName(value = "teamLogo")
    public String teamLogo;

    @SerializedName(value = "tournamentId")
    public int tournamentId;

    @SerializedName(value = "turnovers")
    public String turnovers;

    @SerializedName(value = "yellowCards")
    public String yellowCards;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * Returns "-" for a null or empty name. For a name with a hyphen, it keeps the part before the
     * first hyphen and drops the first two characters of the part after it. For example,
     * "2019-2020" splits into "2019" and "2020" and becomes "2019-20". Only the first two split
     * parts are used, so any text after a second hyphen is dropped.
     */
    public String getSeasonName() {
        if (!TextUtils.isEmpty(this.seasonName)) {
            if (this.seasonName.contains("-")) {
                String[] split = this.seasonName.split("-");
                return split[0] + "-" + split[1].substring(2, split[1].length());
            }
            return this.seasonName;
        }
        return "-";
    }

    /**
     * Prefers cnTeamName, then enTeamName. When both are null or empty it returns an empty string,
     * unlike the "-" that getSeasonName gives.
     */
    public String getTeamName() {
        if (!TextUtils.isEmpty(this.cnTeamName)) {
            return this.cnTeamName;
        }
        if (!TextUtils.isEmpty(this.enTeamName)) {
            return this.enTeamName;
        }
        return "";
    }

    /**
     * Uses the same fallback order as getTeamName, applied to the tournament name fields.
     */
    public String getTournamentName() {
        if (!TextUtils.isEmpty(this.cnTournamentName)) {
            return this.cnTournamentName;
        }
        if (!TextUtils.isEmpty(this.enTournamentName)) {
            return this.enTournamentName;
        }
        return "";
    }
}
