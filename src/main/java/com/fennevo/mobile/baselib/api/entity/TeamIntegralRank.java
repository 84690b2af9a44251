package com.fennevo.mobile.baselib.api.entity;

/**
 * 球队的积分榜数据，rate 字段为 0 到 1 的比例。
 */
public class TeamIntegralRank {
    private String rank;
    private String score;
    private float hostScoreRate;
    private float wRate;
    private String winNum;
    private String drawNum;
    private String loseNum;
    private float hostGoalsRate;
    private String totalGoals;
    private String avgGoals;
    private float hostLoseGoalsRate;
    private String loseGoals;
    private String avgLoseGoals;
    private float hostPenaltiesRate;
    private String penalties;
    private String avgPenalties;
    private float hostGoalKicksRate;
    private String goalKicks;
    private String avgGoalKicks;
    private float hostShotsOnGoalRate;
    private String shotsOnGoal;
    private String avgShotsOnGoal;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public float getHostScoreRate() {
        return hostScoreRate;
    }

    public void setHostScoreRate(float hostScoreRate) {
        this.hostScoreRate = hostScoreRate;
    }

    public float getWRate() {
        return wRate;
    }

    public void setWRate(float wRate) {
        this.wRate = wRate;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    public float getHostGoalsRate() {
        return hostGoalsRate;
    }

    public void setHostGoalsRate(float hostGoalsRate) {
        this.hostGoalsRate = hostGoalsRate;
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public void setTotalGoals(String totalGoals) {
        this.totalGoals = totalGoals;
    }

    public String getAvgGoals() {
        return avgGoals;
    }

    public void setAvgGoals(String avgGoals) {
        this.avgGoals = avgGoals;
    }

    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate;
    }

    public void setHostLoseGoalsRate(float hostLoseGoalsRate) {
        this.hostLoseGoalsRate = hostLoseGoalsRate;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public void setLoseGoals(String loseGoals) {
        this.loseGoals = loseGoals;
    }

    public String getAvgLoseGoals() {
        return avgLoseGoals;
    }

    public void setAvgLoseGoals(String avgLoseGoals) {
        this.avgLoseGoals = avgLoseGoals;
    }

    public float getHostPenaltiesRate() {
        return hostPenaltiesRate;
    }

    public void setHostPenaltiesRate(float hostPenaltiesRate) {
        this.hostPenaltiesRate = hostPenaltiesRate;
    }

    public String getPenalties() {
        return penalties;
    }

    public void setPenalties(String penalties) {
        this.penalties = penalties;
    }

    public String getAvgPenalties() {
        return avgPenalties;
    }

    public void setAvgPenalties(String avgPenalties) {
        this.avgPenalties = avgPenalties;
    }

    public float getHostGoalKicksRate() {
        return hostGoalKicksRate;
    }

    public void setHostGoalKicksRate(float hostGoalKicksRate) {
        this.hostGoalKicksRate = hostGoalKicksRate;
    }

    public String getGoalKicks() {
        return goalKicks;
    }

    public void setGoalKicks(String goalKicks) {
        this.goalKicks = goalKicks;
    }

    public String getAvgGoalKicks() {
        return avgGoalKicks;
    }

    public void setAvgGoalKicks(String avgGoalKicks) {
        this.avgGoalKicks = avgGoalKicks;
    }

    public float getHostShotsOnGoalRate() {
        return hostShotsOnGoalRate;
    }

    public void setHostShotsOnGoalRate(float hostShotsOnGoalRate) {
        this.hostShotsOnGoalRate = hostShotsOnGoalRate;
    }

    public String getShotsOnGoal() {
        return shotsOnGoal;
    }

    public void setShotsOnGoal(String shotsOnGoal) {
        this.shotsOnGoal = shotsOnGoal;
    }

    public String getAvgShotsOnGoal() {
        return avgShotsOnGoal;
    }

    public void setAvgShotsOnGoal(String avgShotsOnGoal) {
        this.avgShotsOnGoal = avgShotsOnGoal;
    }
}
