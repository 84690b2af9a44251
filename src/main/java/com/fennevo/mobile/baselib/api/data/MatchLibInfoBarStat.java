/*
 * Groups seven lists of MatchLibInfoBarStatItem, each filled by Gson from its own JSON key: gap,
 * win, hotPoint, goalTime, goal, quarter and corner. Any list whose key is absent stays null,
 * because none of them is initialized.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getters return the stored list itself, so changes a caller makes to a returned list show up in
 * this object.
 */
public class MatchLibInfoBarStat {


    @SerializedName("gap")
    private List<MatchLibInfoBarStatItem> gap;
    @SerializedName("win")
    private List<MatchLibInfoBarStatItem> win;
    @SerializedName("hotPoint")
    private List<MatchLibInfoBarStatItem> hotPoint;
    @SerializedName("goalTime")
    private List<MatchLibInfoBarStatItem> goalTime;
    @SerializedName("goal")
    private List<MatchLibInfoBarStatItem> goal;
    @SerializedName("quarter")
    private List<MatchLibInfoBarStatItem> quarter;
    @SerializedName("corner")
    private List<MatchLibInfoBarStatItem> corner;

    /**
     * The empty constructor leaves all seven lists null until Gson or a setter fills them.
     */
    public MatchLibInfoBarStat() {
    }



    public List<MatchLibInfoBarStatItem> getCorner() {
        return corner;
    }



    public List<MatchLibInfoBarStatItem> getGap() {
        return gap;
    }



    public List<MatchLibInfoBarStatItem> getGoal() {
        return goal;
    }



    public List<MatchLibInfoBarStatItem> getGoalTime() {
        return goalTime;
    }



    public List<MatchLibInfoBarStatItem> getHotPoint() {
        return hotPoint;
    }

    public List<MatchLibInfoBarStatItem> getQuarter() {
        return quarter;
    }



    public List<MatchLibInfoBarStatItem> getWin() {
        return win;
    }


    /**
     * Each setter keeps the given reference, so later changes to the caller's list also show here.
     */
    public void setCorner(List<MatchLibInfoBarStatItem> corner) {
        this.corner = corner;
    }


    public void setGap(List<MatchLibInfoBarStatItem> gap) {
        this.gap = gap;
    }


    public void setGoal(List<MatchLibInfoBarStatItem> goal) {
        this.goal = goal;
    }


    public void setGoalTime(List<MatchLibInfoBarStatItem> goalTime) {
        this.goalTime = goalTime;
    }


    public void setHotPoint(List<MatchLibInfoBarStatItem> hotPoint) {
        this.hotPoint = hotPoint;
    }


    public void setQuarter(List<MatchLibInfoBarStatItem> quarter) {
        this.quarter = quarter;
    }


    public void setWin(List<MatchLibInfoBarStatItem> win) {
        this.win = win;
    }
}
