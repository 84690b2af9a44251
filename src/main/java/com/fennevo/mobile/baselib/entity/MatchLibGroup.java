/*
 * Describes a group of competitions that Gson fills from JSON. It holds a category id, a list of
 * MatchLib entries, a logo and names, plus many public fields for tournament and match details
 * that callers set directly. The annotated String fields and the list are read through getters
 * that pass them through StringUtils2 helpers. isEdit and isFollow are int flags, turned into
 * booleans by comparing them with 1.
 */
package com.fennevo.mobile.baselib.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.util.List;

public class MatchLibGroup {

    @SerializedName("categoryId")
    private String categoryId;
    /**
     * The MatchLib entries in this group, as read from the JSON key list.
     */
    @SerializedName("list")
    private List<MatchLib> list;

    @SerializedName("logo")
    private String logo;

    @SerializedName("sportType")
    private String sportType;

    @SerializedName("cnName")
    private String cnName;

    public String getCategoryId() {
        return StringUtils2.orEmpty(categoryId);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCnName() {
        return StringUtils2.orEmpty(cnName);
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    /**
     * isEdit starts at 1, so this returns true unless deserialization or an assignment changes it.
     */
    public boolean getIsEdit() {
        return isEdit == 1;
    }

    /**
     * isFollow starts at 0, so a group reads as not followed until the field is set to 1.
     */
    public boolean isFollow() {
        return isFollow == 1;
    }

    public String getSportType() {
        return StringUtils2.orEmpty(sportType);
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public List<MatchLib> getList() {
        return StringUtils2.orEmptyList(list);
    }

    public void setList(List<MatchLib> list) {
        this.list = list;
    }

    public String getLogo() {
        return StringUtils2.orEmpty(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


    public String bo;
    public boolean isESport;
    public long id;
    public String tournamentName;
    public String enName;
    public String cnAlias;
    public String enAlias;
    public String logoUrl;
    public int tournamentTeamCount;
    public String startTime;
    public String endTime;
    public String homeTeamName;
    public String awayTeamName;
    public String homeTeamId;
    public String awayTeamId;
    public String homeTeamScore;
    public String awayTeamScore;
    public String stageId;
    public String statusCode;
    public int statusId;
    public int type;
    public String tournamentId;
    public int sportId;
    public int winner;
    public int status;
    public String matchTime;
    public String homeTeamLogo;
    public String awayTeamLogo;
    public int isVisible;
    public int isFollow;
    public String tournamentLogo;
    public String cityName;
    public String level;
    public String color;
    public String cityNameEn;
    public String description;
    public String pricePool;
    public String priorityLevel;

    /**
     * Starts at 1, which makes getIsEdit true for a newly constructed group.
     */
    public int isEdit = 1;
}
