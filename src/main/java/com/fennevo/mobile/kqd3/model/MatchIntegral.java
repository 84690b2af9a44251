/*
 * Holds one team row with rank, win, lose and score figures, group and stage names, plus an
 * itemType that lets a MultiTypeItem list tell row kinds apart. Every field is public and also has
 * a getter and setter, so both paths read and write the same state.
 */
package com.fennevo.mobile.kqd3.model;

import com.app.mobile1.MultiTypeItem;

public class MatchIntegral implements MultiTypeItem {

    public int avgCount;
    public int groupId;
    public String groupName;
    public int loseCount;
    public int partStageId;
    public String partStageName;
    public int rank;//当前排名;
    public int roundDif;
    /**
     * Kept as text, separate from the integer totalScore; nothing here derives one from the other.
     */
    public String score;
    public int stageId;
    public String stageName;
    public int teamId;
    public String teamLogo;
    public String teamName;
    public int totalScore;
    public int winCount;
    /**
     * Returned by getItemType for MultiTypeItem; the no-arg constructor sets 2, and the
     * two-argument constructor sets whatever type it is given.
     */
    public int itemType;
    /**
     * Only the two-argument constructor assigns this; rows made with the no-arg constructor keep
     * it null unless setShowStageName is called.
     */
    public String showStageName;

    /**
     * Every object made here reports item type 2 until setItemType or a direct write changes it,
     * so plain team rows need no extra step.
     */
    public MatchIntegral() {
        itemType = 2;
    }

    /**
     * Builds an entry that carries only a display stage name and a caller-chosen type, with all
     * team and score fields left at 0 or null. Example: new MatchIntegral("Group A", 1) gives
     * getItemType() 1 and getTeamName() null.
     */
    public MatchIntegral(String showStageName, int type) {
        this.showStageName = showStageName;
        this.itemType = type;
    }

    public int getAvgCount() {
        return avgCount;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Required by the MultiTypeItem contract; the value comes straight from the public itemType
     * field, so a direct write to that field changes it too.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public int getPartStageId() {
        return partStageId;
    }

    public String getPartStageName() {
        return partStageName;
    }

    public int getRank() {
        return rank;
    }

    public int getRoundDif() {
        return roundDif;
    }

    public String getScore() {
        return score;
    }

    public String getShowStageName() {
        return showStageName;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setAvgCount(int avgCount) {
        this.avgCount = avgCount;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLoseCount(int loseCount) {
        this.loseCount = loseCount;
    }

    public void setPartStageId(int partStageId) {
        this.partStageId = partStageId;
    }

    public void setPartStageName(String partStageName) {
        this.partStageName = partStageName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRoundDif(int roundDif) {
        this.roundDif = roundDif;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShowStageName(String showStageName) {
        this.showStageName = showStageName;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }
}
