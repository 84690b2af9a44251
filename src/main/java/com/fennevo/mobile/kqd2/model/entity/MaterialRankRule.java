package com.fennevo.mobile.kqd2.model.entity;

public class MaterialRankRule {
    private String wRateListLimit;
    private String wRateListLowestWeeklyPublish;
    private String wRateListLowestHitrate;
    private String responseListLimit;
    private String responseListLowestWeeklyPublish;
    private String responseListLowestResponserate;
    private String hitrowListLimit;
    private String hitrowListLowestWeeklyPublish;
    private String hitrowListLowestHitrowTimes;

    public String getWRateListLimit() {
        return wRateListLimit;
    }

    public String getWRateListLowestWeeklyPublish() {
        return wRateListLowestWeeklyPublish;
    }

    public String getWRateListLowestHitrate() {
        return wRateListLowestHitrate;
    }

    public String getResponseListLimit() {
        return responseListLimit;
    }

    public String getResponseListLowestWeeklyPublish() {
        return responseListLowestWeeklyPublish;
    }

    public String getResponseListLowestResponserate() {
        return responseListLowestResponserate;
    }

    public String getHitrowListLimit() {
        return hitrowListLimit;
    }

    public String getHitrowListLowestWeeklyPublish() {
        return hitrowListLowestWeeklyPublish;
    }

    public String getHitrowListLowestHitrowTimes() {
        return hitrowListLowestHitrowTimes;
    }
}
