/*
 * Describes one or two teams in a season stat entry: id, name, logo and description for a first
 * team, plus "second" versions of each. Gson fills the raw fields. Every team getter passes its
 * value through StringUtils2.normalize on each read, while setters store values untouched.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

/**
 * The stored fields keep the JSON text as given; only the team getters apply
 * StringUtils2.normalize, so code that reads the fields directly skips it.
 */
public class MatchLibInfoSeasonTeamStatItem {

    @SerializedName("teamDesc")
    private String teamDesc;
    @SerializedName("teamLogo")
    private String teamLogo;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("name")
    private String name;
    @SerializedName("secondTeamLogo")
    private String secondTeamLogo;
    @SerializedName("secondTeamName")
    private String secondTeamName;
    @SerializedName("secondTeamDesc")
    private String secondTeamDesc;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("secondTeamId")
    private String secondTeamId;

    public MatchLibInfoSeasonTeamStatItem() {
    }



    /**
     * Unlike the team getters, getName returns the raw field without calling
     * StringUtils2.normalize.
     */
    public String getName() {
        return name;
    }



    /**
     * Normalization runs each time a getter is called and is not stored back, so two calls repeat
     * the same work on the same raw value.
     */
    public String getSecondTeamDesc() {
        return StringUtils2.normalize(secondTeamDesc);
    }


    public String getSecondTeamId() {
        return StringUtils2.normalize(secondTeamId);
    }



    public String getSecondTeamLogo() {
        return StringUtils2.normalize(secondTeamLogo);
    }


    public String getSecondTeamName() {
        return StringUtils2.normalize(secondTeamName);
    }


    public String getTeamDesc() {
        return StringUtils2.normalize(teamDesc);
    }


    public String getTeamId() {
        return StringUtils2.normalize(teamId);
    }



    public String getTeamLogo() {
        return StringUtils2.normalize(teamLogo);
    }


    public String getTeamName() {
        return StringUtils2.normalize(teamName);
    }



    /**
     * Setters do not normalize; what they store is normalized only later, through the getters.
     */
    public void setName(String name) {
        this.name = name;
    }



    public void setSecondTeamDesc(String secondTeamDesc) {
        this.secondTeamDesc = secondTeamDesc;
    }



    public void setSecondTeamId(String secondTeamId) {
        this.secondTeamId = secondTeamId;
    }



    public void setSecondTeamLogo(String secondTeamLogo) {
        this.secondTeamLogo = secondTeamLogo;
    }



    public void setSecondTeamName(String secondTeamName) {
        this.secondTeamName = secondTeamName;
    }



    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }



    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }



    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }



    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
