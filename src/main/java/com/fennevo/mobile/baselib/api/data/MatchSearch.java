/*
 * Gson fills this search result with ids and names, and the repository sets the display name
 * afterwards. Every getter returns a non-null value: the String fields go through
 * StringUtils2.orEmpty and the tint name is checked inline.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

public class MatchSearch {
    @SerializedName("seasonId") private String seasonId;
    @SerializedName("tournamentId") private String tournamentId;
    @SerializedName("sportId") private String sportId;
    /**
     * tintName is a CharSequence, not a String, so callers needing a String must call toString().
     * Gson skips it; the repository sets it after parsing.
     */
    @SerializedName("tintName") private transient CharSequence tintName;
    @SerializedName("cnName") private String cnName;
    @SerializedName("cnAlias") private String cnAlias;

    /**
     * The String getters pass the raw field through StringUtils2.orEmpty instead of returning it
     * directly.
     */
    public String getCnAlias() {
        return StringUtils2.orEmpty(cnAlias);
    }
    public String getCnName() {
        return StringUtils2.orEmpty(cnName);
    }
    public String getSeasonId() {
        return StringUtils2.orEmpty(seasonId);
    }
    public String getSportId() {
        return StringUtils2.orEmpty(sportId);
    }
    /**
     * Returns "" when tintName was never set, so callers always get a non-null CharSequence.
     */
    public CharSequence getTintName() {
        if (tintName == null) return "";
        return this.tintName;
    }
    public String getTournamentId() {
        return StringUtils2.orEmpty(this.tournamentId);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }
    public void setCnName(String cnName) {
        this.cnName = cnName;
    }
    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }
    public void setSportId(String sportId) {
        this.sportId = sportId;
    }
    /**
     * This setter is the only way tintName gets a value, so until the repository calls it
     * getTintName returns "".
     */
    public void setTintName(CharSequence tintName) {
        this.tintName = tintName;
    }
    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }
}
