/*
 * Describes one row of a ranking list that can be filled from JSON by Gson or built in code
 * through setters. It implements ItemTyped by returning the type field from getItemType, so the
 * type value decides which item type a consumer treats the row as. The row carries a logo, a name,
 * three display values with an optional colour for the third, and ids and page data. All fields
 * are public and also have matching getters and setters.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;

/**
 * The class has no explicit constructor, so the implicit no-arg one lets the field initializers
 * below run before Gson applies JSON values.
 */
public class MatchLibRankDataModel implements ItemTyped {
    @SerializedName("index")
    public int index;
    /**
     * isCountry and teamId start at 0, so a missing key reads as 0, and 0 means not set.
     */
    @SerializedName("isCountry")
    public int isCountry = 0;
    @SerializedName("type")
    public int type;
    @SerializedName("logo")
    public String logo;
    @SerializedName("name")
    public String name;
    @SerializedName("value1")
    public String value1;
    @SerializedName("value2")
    public String value2;
    @SerializedName("value3")
    public String value3;
    /**
     * value3Color is a boxed Integer, so null is kept apart from a real colour value of 0.
     */
    @SerializedName("value3Color")
    public Integer value3Color;
    /**
     * order is a float read from JSON and is not derived from index or pageIndex here.
     */
    @SerializedName("order")
    public float order;
    @SerializedName("teamId")
    public int teamId = 0;
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("pageIndex")
    public int pageIndex;
    /**
     * The JSON key "stataus" feeds the field statausValue, which defaults to 1 when the key is
     * absent; statausIndex defaults to 0.
     */
    @SerializedName("stataus")
    public int statausValue = 1;
    @SerializedName("statausIndex")
    public int statausIndex = 0;

    public int getIndex() {
        return index;
    }

    public int getIsCountry() {
        return isCountry;
    }

    /**
     * Returns the same type field that setItemType writes and that Gson fills from the "type" key.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getSportId() {
        return sportId;
    }

    public int getStatausIndex() {
        return statausIndex;
    }

    public int getStatausValue() {
        return statausValue;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public Integer getValue3Color() {
        return value3Color;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    /**
     * Overwrites the type read from JSON, which changes the value getItemType reports.
     */
    public void setItemType(int adapterType) {
        this.type = adapterType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setStatausIndex(int statausIndex) {
        this.statausIndex = statausIndex;
    }

    public void setStatausValue(int statausValue) {
        this.statausValue = statausValue;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setValue3Color(Integer value3Color) {
        this.value3Color = value3Color;
    }

}
