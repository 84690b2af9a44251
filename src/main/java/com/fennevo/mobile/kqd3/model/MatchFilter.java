/*
 * Describes one league entry with its id, name, match count and selected flag. The id and name are
 * read from the JSON keys "tournamenId" and "tournamenName".
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

public class MatchFilter {

    /**
     * The JSON key keeps the spelling "tournamenId" while the field is called leagueId; renaming
     * the field is harmless, but changing the key string breaks the mapping.
     */
    @SerializedName("tournamenId")
    private String leagueId;
    @SerializedName("tournamenName")
    private String leagueName;
    @SerializedName("number")
    private int number;//同联赛的比赛数目
    /**
     * Mutable through setSelected, so the flag can be toggled locally after decoding.
     */
    @SerializedName("selected")
    private boolean selected;

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "MatchFilter{" +
                "number=" + number +
                ", tournamenId='" + leagueId + '\'' +
                ", name='" + leagueName + '\'' +
                ", selected=" + selected +
                '}';
    }

}
