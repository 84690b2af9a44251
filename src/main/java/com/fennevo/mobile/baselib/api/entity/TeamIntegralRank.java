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

    public String getScore() {
        return score;
    }

    public float getHostScoreRate() {
        return hostScoreRate;
    }

    public float getWRate() {
        return wRate;
    }

    public String getWinNum() {
        return winNum;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public float getHostGoalsRate() {
        return hostGoalsRate;
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public String getAvgGoals() {
        return avgGoals;
    }

    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public String getAvgLoseGoals() {
        return avgLoseGoals;
    }

    public float getHostPenaltiesRate() {
        return hostPenaltiesRate;
    }

    public String getPenalties() {
        return penalties;
    }

    public String getAvgPenalties() {
        return avgPenalties;
    }

    public float getHostGoalKicksRate() {
        return hostGoalKicksRate;
    }

    public String getGoalKicks() {
        return goalKicks;
    }

    public String getAvgGoalKicks() {
        return avgGoalKicks;
    }

    public float getHostShotsOnGoalRate() {
        return hostShotsOnGoalRate;
    }

    public String getShotsOnGoal() {
        return shotsOnGoal;
    }

    public String getAvgShotsOnGoal() {
        return avgShotsOnGoal;
    }

}
