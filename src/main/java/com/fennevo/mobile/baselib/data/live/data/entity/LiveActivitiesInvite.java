package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An invite activity of a live room: how many registrations it asks for, how many the user has, what it rewards, and whether the reward was taken (status "2").
 */
public class LiveActivitiesInvite {
    @SerializedName("id")
    private String id;
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("requiredRegCount")
    private String requiredRegCount;
    @SerializedName("regCount")
    private String regCount;
    @SerializedName("qzCount")
    private String qzCount;
    @SerializedName("hornCount")
    private String hornCount;
    @SerializedName("nobilityId")
    private String nobilityId;
    @SerializedName("nobExpDays")
    private String nobExpDays;
    @SerializedName("colorCount")
    private String colorCount;
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getRequiredRegCount() {
        return requiredRegCount;
    }

    public String getRegCount() {
        return regCount;
    }

    public String getQzCount() {
        return qzCount;
    }

    public String getHornCount() {
        return hornCount;
    }

    public String getNobilityId() {
        return nobilityId;
    }

    public String getNobExpDays() {
        return nobExpDays;
    }

    public String getColorCount() {
        return colorCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
