/*
 * Holds one team's row in a standings table, bound field by field to JSON keys through Gson's
 * @SerializedName. The class declares no constructor, so it has the implicit no-argument one. Any
 * key missing from the JSON leaves its field at the Java default: 0, 0.0 or null. Every value is
 * stored as given and none is derived from another, and the getters and setters only read and
 * write the fields. Some fields are public and can also be written directly, which bypasses the
 * setters.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class ScoreDataBean {
    @SerializedName("drawNum")
    public int drawNum;
    @SerializedName("enName")
    private String enName;
    @SerializedName("gameBehind")
    private String gameBehind;
    @SerializedName("goalAvg")
    public double goalAvg;
    @SerializedName("goalDifferential")
    private int goalDifferential;
    @SerializedName("goals")
    public int goals;
    @SerializedName("id")
    private int id;
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("loseGoals")
    public int loseGoals;
    @SerializedName("loseNum")
    public int loseNum;
    @SerializedName("lostPointsPerGame")
    private String lostPointsPerGame;
    @SerializedName("pointsPerGame")
    private String pointsPerGame;
    @SerializedName("promotionCnName")
    private String promotionCnName;
    @SerializedName("promotionEnName")
    private String promotionEnName;
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("rank")
    public int rank;
    @SerializedName("recentStatus")
    private String recentStatus;
    @SerializedName("recentTen")
    private String recentTen;
    @SerializedName("recentTenLose")
    public int recentTenLose;
    @SerializedName("recentTenWin")
    private int recentTenWin;
    @SerializedName("score")
    public int score;
    @SerializedName("streak")
    private String streak;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("totalNum")
    public int totalNum;
    @SerializedName("adWR")
    private double adWR;
    @SerializedName("winNum")
    public int winNum;

    public int getDrawNum() {
        return this.drawNum;
    }

    public String getEnName() {
        return this.enName;
    }

    public String getGameBehind() {
        return this.gameBehind;
    }

    public double getGoalAvg() {
        return this.goalAvg;
    }

    public int getGoalDifferential() {
        return this.goalDifferential;
    }

    public int getGoals() {
        return this.goals;
    }

    public int getId() {
        return this.id;
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public int getLoseGoals() {
        return this.loseGoals;
    }

    public int getLoseNum() {
        return this.loseNum;
    }

    public String getLostPointsPerGame() {
        return this.lostPointsPerGame;
    }

    public String getPointsPerGame() {
        return this.pointsPerGame;
    }

    public String getPromotionCnName() {
        return this.promotionCnName;
    }

    public String getPromotionEnName() {
        return this.promotionEnName;
    }

    public int getPromotionId() {
        return this.promotionId;
    }

    public int getRank() {
        return this.rank;
    }

    public String getRecentStatus() {
        return this.recentStatus;
    }

    public String getRecentTen() {
        return this.recentTen;
    }

    public int getRecentTenLose() {
        return this.recentTenLose;
    }

    public int getRecentTenWin() {
        return this.recentTenWin;
    }

    public int getScore() {
        return this.score;
    }

    public String getStreak() {
        return this.streak;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public String getTeamLogo() {
        return this.teamLogo;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    /**
     * Returns adWR; the method name does not match the field name.
     */
    public double getWRate() {
        return this.adWR;
    }

    public int getWinNum() {
        return this.winNum;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setGameBehind(String gameBehind) {
        this.gameBehind = gameBehind;
    }

    public void setGoalAvg(double goalAvg) {
        this.goalAvg = goalAvg;
    }

    public void setGoalDifferential(int goalDifferential) {
        this.goalDifferential = goalDifferential;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLoseGoals(int loseGoals) {
        this.loseGoals = loseGoals;
    }

    public void setLoseNum(int loseNum) {
        this.loseNum = loseNum;
    }

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setPromotionCnName(String promotionCnName) {
        this.promotionCnName = promotionCnName;
    }

    public void setPromotionEnName(String promotionEnName) {
        this.promotionEnName = promotionEnName;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecentStatus(String recentStatus) {
        this.recentStatus = recentStatus;
    }

    public void setRecentTen(String recentTen) {
        this.recentTen = recentTen;
    }

    public void setRecentTenLose(int recentTenLose) {
        this.recentTenLose = recentTenLose;
    }

    public void setRecentTenWin(int recentTenWin) {
        this.recentTenWin = recentTenWin;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStreak(String streak) {
        this.streak = streak;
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

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Writes the adWR field, matching getWRate above.
     */
    public void setWRate(double wRate) {
        this.adWR = wRate;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }
}
