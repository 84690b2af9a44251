/*
 * Holds a team's basic profile filled by Gson: team and sport ids, logo URL, follow state, an
 * isCountry flag, and Chinese and English names and aliases. With no explicit constructor, the int
 * fields default to 0, followFlag to false, and the strings to null when their keys are missing.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * Choosing between the cn and en name forms is left to the caller; no getter falls back from one
 * to another.
 */
public class MatchLibTeamBaseInfo {


    /**
     * followFlag is a primitive boolean, so a missing key reads as false.
     */
    @SerializedName("followFlag")
    private boolean followFlag;
    @SerializedName("teamId")
    private int teamId;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("logoUrl")
    private String logoUrl;
    /**
     * isCountry is an int flag and not a boolean, so callers compare it against numbers.
     */
    @SerializedName("isCountry")
    private int isCountry;
    @SerializedName("enName")
    private String enName;
    @SerializedName("enAlias")
    private String enAlias;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("cnAlias")
    private String cnAlias;


    public String getCnAlias() {
        return cnAlias;
    }


    public String getCnName() {
        return cnName;
    }


    public String getEnAlias() {
        return enAlias;
    }


    public String getEnName() {
        return enName;
    }


    public int getIsCountry() {
        return isCountry;
    }


    public String getLogoUrl() {
        return logoUrl;
    }


    public int getSportId() {
        return sportId;
    }


    public int getTeamId() {
        return teamId;
    }


    /**
     * Boolean accessor named in the isX form for followFlag.
     */
    public boolean isFollowFlag() {
        return followFlag;
    }


    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }


    public void setCnName(String cnName) {
        this.cnName = cnName;
    }


    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }


    public void setEnName(String enName) {
        this.enName = enName;
    }


    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }


    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }


    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }


    public void setSportId(int sportId) {
        this.sportId = sportId;
    }


    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
