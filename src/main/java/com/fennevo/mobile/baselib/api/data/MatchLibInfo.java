/*
 * Holds one set of match statistics read from JSON by Gson. It carries win, draw and loss counts
 * with their percentages, the same split for the "Asia" and "Dx" groups, a total and a goal count,
 * and several averages. Every value is kept as a String and returned unchanged by its getter. Each
 * percent field starts as "-", so a percent missing from the JSON reads as a dash, while a missing
 * count reads as null.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * Plain bean with one getter and one setter per field and no checks; callers must handle null
 * counts and non-numeric text themselves.
 */
public class MatchLibInfo {
    /**
     * Count fields have no initializer, so each stays null when its key is absent from the JSON.
     */
    @SerializedName("homeWinNum")
    private String homeWinNum;
    /**
     * The "-" default survives only when the key is missing; an explicit JSON null, or
     * setHomeWinPercent(null), replaces it with null.
     */
    @SerializedName("homeWinPercent")
    private String homeWinPercent = "-";
    @SerializedName("drawNum")
    private String drawNum;
    @SerializedName("drawPercent")
    private String drawPercent = "-";
    @SerializedName("guestWinNum")
    private String guestWinNum;
    @SerializedName("guestWinPercent")
    private String guestWinPercent = "-";
    /**
     * The Asia and Dx groups follow the same over, under and draw pattern as the win, draw and
     * guest-win group, each as a count plus a percent.
     */
    @SerializedName("overAsiaNum")
    private String overAsiaNum;
    @SerializedName("overAsiaPercent")
    private String overAsiaPercent = "-";
    @SerializedName("underAsiaNum")
    private String underAsiaNum;
    @SerializedName("underAsiaPercent")
    private String underAsiaPercent = "-";
    @SerializedName("drawAsiaNum")
    private String drawAsiaNum;
    @SerializedName("drawAsiaPercent")
    private String drawAsiaPercent = "-";
    @SerializedName("overDxNum")
    private String overDxNum;
    @SerializedName("overDxPercent")
    private String overDxPercent = "-";
    @SerializedName("underDxNum")
    private String underDxNum;
    @SerializedName("underDxPercent")
    private String underDxPercent = "-";
    @SerializedName("drawDxNum")
    private String drawDxNum;
    @SerializedName("drawDxPercent")
    private String drawDxPercent = "-";
    /**
     * totalNum and goalNum carry no default and are not derived from the other counts; they hold
     * whatever the JSON sent.
     */
    @SerializedName("totalNum")
    private String totalNum;
    @SerializedName("goalNum")
    private String goalNum;

    /**
     * The average fields below are separate JSON keys with no defaults and no link to the counts
     * above.
     */
    @SerializedName("avgPoint")
    private String avgPoint;

    @SerializedName("avgRebound")
    private String avgRebound;
    @SerializedName("avgAssist")
    private String avgAssist;
    @SerializedName("avgSteal")
    private String avgSteal;
    @SerializedName("avgBlock")
    private String avgBlock;

    @SerializedName("avgGoal")
    private String avgGoal;


    /**
     * Gson can build the object through this no-arg constructor, which lets the "-" initializers
     * run before the JSON values are applied.
     */
    public MatchLibInfo() {
    }



    public String getAvgAssist() {
        return avgAssist;
    }



    public String getAvgBlock() {
        return avgBlock;
    }



    public String getAvgGoal() {
        return avgGoal;
    }



    public String getAvgPoint() {
        return avgPoint;
    }



    public String getAvgRebound() {
        return avgRebound;
    }


    public String getAvgSteal() {
        return avgSteal;
    }



    public String getDrawAsiaNum() {
        return drawAsiaNum;
    }



    /**
     * Returns "-" when neither the JSON nor setDrawAsiaPercent supplied a value.
     */
    public String getDrawAsiaPercent() {
        return drawAsiaPercent;
    }


    public String getDrawDxNum() {
        return drawDxNum;
    }


    public String getDrawDxPercent() {
        return drawDxPercent;
    }


    public String getDrawNum() {
        return drawNum;
    }



    public String getDrawPercent() {
        return drawPercent;
    }


    public String getGoalNum() {
        return goalNum;
    }



    public String getGuestWinNum() {
        return guestWinNum;
    }



    public String getGuestWinPercent() {
        return guestWinPercent;
    }


    public String getHomeWinNum() {
        return homeWinNum;
    }


    /**
     * No formatting is added here, so a percent sign or rounding must already be in the JSON text.
     */
    public String getHomeWinPercent() {
        return homeWinPercent;
    }


    public String getOverAsiaNum() {
        return overAsiaNum;
    }


    public String getOverAsiaPercent() {
        return overAsiaPercent;
    }


    public String getOverDxNum() {
        return overDxNum;
    }


    public String getOverDxPercent() {
        return overDxPercent;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getUnderAsiaNum() {
        return underAsiaNum;
    }


    public String getUnderAsiaPercent() {
        return underAsiaPercent;
    }


    public String getUnderDxNum() {
        return underDxNum;
    }


    public String getUnderDxPercent() {
        return underDxPercent;
    }

    /**
     * Setters store the argument as given, including null or empty text.
     */
    public void setAvgAssist(String avgAssist) {
        this.avgAssist = avgAssist;
    }


    public void setAvgBlock(String avgBlock) {
        this.avgBlock = avgBlock;
    }


    public void setAvgGoal(String avgGoal) {
        this.avgGoal = avgGoal;
    }


    public void setAvgPoint(String avgPoint) {
        this.avgPoint = avgPoint;
    }


    public void setAvgRebound(String avgRebound) {
        this.avgRebound = avgRebound;
    }


    public void setAvgSteal(String avgSteal) {
        this.avgSteal = avgSteal;
    }


    public void setDrawAsiaNum(String drawAsiaNum) {
        this.drawAsiaNum = drawAsiaNum;
    }


    public void setDrawAsiaPercent(String drawAsiaPercent) {
        this.drawAsiaPercent = drawAsiaPercent;
    }


    public void setDrawDxNum(String drawDxNum) {
        this.drawDxNum = drawDxNum;
    }


    public void setDrawDxPercent(String drawDxPercent) {
        this.drawDxPercent = drawDxPercent;
    }


    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }


    public void setDrawPercent(String drawPercent) {
        this.drawPercent = drawPercent;
    }


    public void setGoalNum(String goalNum) {
        this.goalNum = goalNum;
    }


    public void setGuestWinNum(String guestWinNum) {
        this.guestWinNum = guestWinNum;
    }


    public void setGuestWinPercent(String guestWinPercent) {
        this.guestWinPercent = guestWinPercent;
    }


    public void setHomeWinNum(String homeWinNum) {
        this.homeWinNum = homeWinNum;
    }


    /**
     * Passing null here removes the dash placeholder, and getHomeWinPercent then returns null.
     */
    public void setHomeWinPercent(String homeWinPercent) {
        this.homeWinPercent = homeWinPercent;
    }


    public void setOverAsiaNum(String overAsiaNum) {
        this.overAsiaNum = overAsiaNum;
    }


    public void setOverAsiaPercent(String overAsiaPercent) {
        this.overAsiaPercent = overAsiaPercent;
    }


    public void setOverDxNum(String overDxNum) {
        this.overDxNum = overDxNum;
    }


    public void setOverDxPercent(String overDxPercent) {
        this.overDxPercent = overDxPercent;
    }


    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }


    public void setUnderAsiaNum(String underAsiaNum) {
        this.underAsiaNum = underAsiaNum;
    }


    public void setUnderAsiaPercent(String underAsiaPercent) {
        this.underAsiaPercent = underAsiaPercent;
    }


    public void setUnderDxNum(String underDxNum) {
        this.underDxNum = underDxNum;
    }


    public void setUnderDxPercent(String underDxPercent) {
        this.underDxPercent = underDxPercent;
    }



}
