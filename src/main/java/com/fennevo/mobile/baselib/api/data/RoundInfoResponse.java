/*
 * Carries round and group selection data. This is the current round, group id, bo and group name
 * as strings, seasonId and selectLevel as ints, and groupRoundBo, a list of RoundInfo groups that
 * each hold their own RoundItem list. Every field is mapped from JSON by @SerializedName and
 * exposed through plain getters and setters that store values as given.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundInfoResponse {

    @SerializedName("round")
    private String round;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("bo")
    private String bo;
    @SerializedName("groupName")
    private String groupName;
    /**
     * Stays null when the key is absent, since nothing here puts an empty list in its place, so
     * code that iterates it must check first.
     */
    @SerializedName("groupRoundBo")
    private List<RoundInfo> groupRoundBo;
    /**
     * seasonId and selectLevel are primitive ints, so each reads 0 when the JSON omits it.
     */
    @SerializedName("seasonId")
    private int seasonId;
    @SerializedName("selectLevel")
    private int selectLevel;

    public String getBo() {
        return bo;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundInfo> getGroupRoundBo() {
        return groupRoundBo;
    }

    public String getRound() {
        return round;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getSelectLevel() {
        return selectLevel;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupRoundBo(List<RoundInfo> groupRoundBo) {
        this.groupRoundBo = groupRoundBo;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setSelectLevel(int selectLevel) {
        this.selectLevel = selectLevel;
    }

    /**
     * Prints only round, groupId and the group list, the last under the label rounds; bo,
     * groupName, seasonId and selectLevel are left out.
     */
    @Override
    public String toString() {
        return "RoundInfoResponse{" +
                "round='" + round + '\'' +
                ", groupId='" + groupId + '\'' +
                ", rounds=" + groupRoundBo +
                '}';
    }
}
