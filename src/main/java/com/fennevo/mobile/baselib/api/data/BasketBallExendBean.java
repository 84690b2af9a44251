/*
 * Holds descriptive basketball data: Chinese and English ranking rule texts, an about text, a game
 * mode, and int codes for isCountry, leagueType and type. Fields are public as well as exposed
 * through getters and setters, so code may read them either way. No field carries @SerializedName,
 * so Gson matches JSON keys to the field names exactly.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

public class BasketBallExendBean implements Serializable{
    public String cnRankingRule;
    public String descAbout;
    public String enRankingRule;
    public String gameMode;
    /**
     * This is an int code, not a boolean, and getIsCountry returns the raw number. This class does
     * not fix what each value means.
     */
    public int isCountry;
    public int leagueType;
    public int type;

    public String getCnRankingRule() {
        return cnRankingRule;
    }

    public String getDescAbout() {
        return descAbout;
    }

    public String getEnRankingRule() {
        return enRankingRule;
    }

    public String getGameMode() {
        return gameMode;
    }

    public int getIsCountry() {
        return isCountry;
    }

    public int getLeagueType() {
        return leagueType;
    }

    public int getType() {
        return type;
    }

    public void setCnRankingRule(String cnRankingRule) {
        this.cnRankingRule = cnRankingRule;
    }

    public void setDescAbout(String descAbout) {
        this.descAbout = descAbout;
    }

    public void setEnRankingRule(String enRankingRule) {
        this.enRankingRule = enRankingRule;
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public void setLeagueType(int leagueType) {
        this.leagueType = leagueType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
