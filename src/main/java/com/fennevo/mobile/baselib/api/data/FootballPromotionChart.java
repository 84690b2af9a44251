/*
 * A promotion chart for a group and season, holding a list of FootballPromotionEntity items and a
 * separate list-size count. It implements Serializable and is mapped by Gson, and its getters and
 * setters read and write the fields without checks.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes promotionList and its elements, so writing fails with
 * NotSerializableException if the list or any element is not Serializable.
 */
public class FootballPromotionChart implements Serializable {

    @SerializedName("groupId")
    private String groupId;
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("promotionList")
    private List<FootballPromotionEntity> promotionList;
    /**
     * The size is stored on its own and is not computed from promotionList, so it can differ from
     * promotionList.size().
     */
    @SerializedName("promotionListSize")
    private int promotionListSize;
    @SerializedName("seasonId")
    private int seasonId;

    /**
     * This is the only constructor. The count and the list are accepted as given and are not
     * checked against each other.
     */
    public FootballPromotionChart(String groupId, int promotionId, List<FootballPromotionEntity> promotionList, int promotionListSize, int seasonId) {
        this.groupId = groupId;
        this.promotionId = promotionId;
        this.promotionList = promotionList;
        this.promotionListSize = promotionListSize;
        this.seasonId = seasonId;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getPromotionId() {
        return promotionId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this chart as well.
     */
    public List<FootballPromotionEntity> getPromotionList() {
        return promotionList;
    }

    public int getPromotionListSize() {
        return promotionListSize;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionList(List<FootballPromotionEntity> promotionList) {
        this.promotionList = promotionList;
    }

    public void setPromotionListSize(int promotionListSize) {
        this.promotionListSize = promotionListSize;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }
}
