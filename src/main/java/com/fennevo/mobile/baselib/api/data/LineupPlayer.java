package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

/**
 * 球队阵容中的一名球员及其赛季数据。itemType、order、orderIndex、orderStatue 只在本地排序时使用。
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

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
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

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Integer getGoals() {
        return goals;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public Integer getAssist() {
        return assist;
    }

    public void setAssist(Integer assist) {
        this.assist = assist;
    }

    public Integer getMatches() {
        return matches;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    public Integer getStarted() {
        return started;
    }

    public void setStarted(Integer started) {
        this.started = started;
    }

    public Integer getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(Integer minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public Integer getYellow() {
        return yellow;
    }

    public void setYellow(Integer yellow) {
        this.yellow = yellow;
    }

    public Integer getRed() {
        return red;
    }

    public void setRed(Integer red) {
        this.red = red;
    }

    public Float getTotalShots() {
        return totalShots;
    }

    public void setTotalShots(Float totalShots) {
        this.totalShots = totalShots;
    }

    public Float getPassesPercent() {
        return passesPercent;
    }

    public void setPassesPercent(Float passesPercent) {
        this.passesPercent = passesPercent;
    }

    public Float getTotalDuels() {
        return totalDuels;
    }

    public void setTotalDuels(Float totalDuels) {
        this.totalDuels = totalDuels;
    }

    public Integer getMvp() {
        return mvp;
    }

    public void setMvp(Integer mvp) {
        this.mvp = mvp;
    }

    public Float getMarketvalue() {
        return marketvalue;
    }

    public void setMarketvalue(Float marketvalue) {
        this.marketvalue = marketvalue;
    }

    public String getMarketvalueUnit() {
        return marketvalueUnit;
    }

    public void setMarketvalueUnit(String marketvalueUnit) {
        this.marketvalueUnit = marketvalueUnit;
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

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItmeType(int itemType) {
        this.itemType = itemType;
    }
}
