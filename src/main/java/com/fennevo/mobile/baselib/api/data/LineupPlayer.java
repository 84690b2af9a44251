package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

/**
 * 球队阵容中的一名球员及其赛季数据。itemType 为 2（球员行），1 为本地加的表头；order、orderIndex、orderStatue 只在本地排序时使用。
 */
public class LineupPlayer implements ItemTyped {
    private int playerId;
    private String name;
    private String cnName;
    private String picUrl;
    private String shirtNumber;
    private String position;
    private Integer age;
    private int rank;
    private int typeId;
    private String typeValue;
    private Float rating;
    private Integer goals;
    private Integer assist;
    private Integer matches;
    private Integer started;
    private Integer minutesPlayed;
    private Integer yellow;
    private Integer red;
    private Float totalShots;
    private Float passesPercent;
    private Float totalDuels;
    private Integer mvp;
    private Float marketvalue;
    private String marketvalueUnit;
    private float order;
    private int orderIndex;
    private int orderStatue;
    private int itemType;

    public int getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getCnName() {
        return cnName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public Integer getAge() {
        return age;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public Float getRating() {
        return rating;
    }

    public Integer getGoals() {
        return goals;
    }

    public Integer getAssist() {
        return assist;
    }

    public Integer getMatches() {
        return matches;
    }

    public Integer getStarted() {
        return started;
    }

    public Integer getMinutesPlayed() {
        return minutesPlayed;
    }

    public Integer getYellow() {
        return yellow;
    }

    public Integer getRed() {
        return red;
    }

    public Float getTotalShots() {
        return totalShots;
    }

    public Float getPassesPercent() {
        return passesPercent;
    }

    public Float getTotalDuels() {
        return totalDuels;
    }

    public Integer getMvp() {
        return mvp;
    }

    public Float getMarketvalue() {
        return marketvalue;
    }

    public String getMarketvalueUnit() {
        return marketvalueUnit;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItmeType(int itemType) {
        this.itemType = itemType;
    }
}
