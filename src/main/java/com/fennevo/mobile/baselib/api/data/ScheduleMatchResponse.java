/*
 * Carries one page of schedule data: a list of ScheduleMatch rows plus three sets of round and
 * group fields named curr, last and next. Each set holds a round string, a group id and a group
 * name, read from JSON by @SerializedName and exposed through plain getters and setters. Nothing
 * here checks that the three sets agree with each other or with the matches listed.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleMatchResponse {
    /**
     * Each last and next field is its own string and can be null when its key is absent, and no
     * method here reports whether a last or next set exists.
     */
    @SerializedName("lastGroupName")
    private String lastGroupName;
    @SerializedName("nextGroupId")
    private String nextGroupId;
    @SerializedName("currRound")
    private String currRound;
    @SerializedName("lastRound")
    private String lastRound;
    @SerializedName("nextRound")
    private String nextRound;
    @SerializedName("currGroupId")
    private String currGroupId;
    @SerializedName("lastGroupId")
    private String lastGroupId;
    @SerializedName("nextGroupName")
    private String nextGroupName;
    @SerializedName("currGroupName")
    private String currGroupName;
    /**
     * Stays null when the key is absent, since nothing here puts an empty list in its place, so
     * code that iterates matches must check first.
     */
    @SerializedName("matches")
    private List<ScheduleMatch> matches;

    /**
     * Getters return the stored fields directly, so the matches list handed out is the same list
     * this object holds.
     */
    public String getCurrGroupId() {
        return currGroupId;
    }

    public String getCurrGroupName() {
        return currGroupName;
    }

    public String getCurrRound() {
        return currRound;
    }

    public String getLastGroupId() {
        return lastGroupId;
    }

    public String getLastGroupName() {
        return lastGroupName;
    }

    public String getLastRound() {
        return lastRound;
    }

    public List<ScheduleMatch> getMatches() {
        return matches;
    }

    public String getNextGroupId() {
        return nextGroupId;
    }

    public String getNextGroupName() {
        return nextGroupName;
    }

    public String getNextRound() {
        return nextRound;
    }

    public void setCurrGroupId(String currGroupId) {
        this.currGroupId = currGroupId;
    }

    public void setCurrGroupName(String currGroupName) {
        this.currGroupName = currGroupName;
    }

    public void setCurrRound(String currRound) {
        this.currRound = currRound;
    }

    public void setLastGroupId(String lastGroupId) {
        this.lastGroupId = lastGroupId;
    }

    public void setLastGroupName(String lastGroupName) {
        this.lastGroupName = lastGroupName;
    }

    public void setLastRound(String lastRound) {
        this.lastRound = lastRound;
    }

    public void setMatches(List<ScheduleMatch> matches) {
        this.matches = matches;
    }

    public void setNextGroupId(String nextGroupId) {
        this.nextGroupId = nextGroupId;
    }

    public void setNextGroupName(String nextGroupName) {
        this.nextGroupName = nextGroupName;
    }

    public void setNextRound(String nextRound) {
        this.nextRound = nextRound;
    }

    /**
     * Prints every field, and the matches entry expands through each ScheduleMatch toString, so a
     * long list gives a long log line.
     */
    @Override
    public String toString() {
        return "ScheduleMatchResponse{" +
                "lastGroupName='" + lastGroupName + '\'' +
                ", nextGroupId='" + nextGroupId + '\'' +
                ", currGroupName='" + currGroupName + '\'' +
                ", currRound='" + currRound + '\'' +
                ", lastRound='" + lastRound + '\'' +
                ", nextRound='" + nextRound + '\'' +
                ", currGroupId='" + currGroupId + '\'' +
                ", lastGroupId='" + lastGroupId + '\'' +
                ", nextGroupName='" + nextGroupName + '\'' +
                ", matches=" + matches +
                '}';
    }
}
