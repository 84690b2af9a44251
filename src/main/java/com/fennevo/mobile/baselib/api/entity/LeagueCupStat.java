package com.fennevo.mobile.baselib.api.entity;

import com.app.mobile1.ItemTyped;

/**
 * 杯赛小组积分的一行。itemType 只在本地使用：0 组名，1 表头，2 球队，3 结尾。
 */
public class LeagueCupStat implements ItemTyped {
    private int itemType;
    private int rank;
    private String teamName;
    private String teamLogo;
    private int totalNum;
    private int winNum;
    private int drawNum;
    private int loseNum;
    private int goals;
    private int loseGoals;
    private int score;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getRank() {
        return rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getWinNum() {
        return winNum;
    }

    public int getDrawNum() {
        return drawNum;
    }

    public int getLoseNum() {
        return loseNum;
    }

    public int getGoals() {
        return goals;
    }

    public int getLoseGoals() {
        return loseGoals;
    }

    public int getScore() {
        return score;
    }

}
