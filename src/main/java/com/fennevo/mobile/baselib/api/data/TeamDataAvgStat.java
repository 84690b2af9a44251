/*
 * Bundle of per-team averages covering attack, discipline, passing and set-piece figures named by
 * the field comments. Each value is a float, so a fractional mean such as 1.5 goals keeps its
 * decimal. It extends the empty TeamDataBase, so it can travel wherever that base type is
 * accepted. Each accessor is a straight read or overwrite of one public field with no range check.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamDataAvgStat extends TeamDataBase {


    /**传中*/
    public float crosses;
    /**进球*/
    public float goal;
    /**丢球*/
    public float goalLose;
    /**角球*/
    public float cornerKicks;
    /**射正*/
    public float shotsOnGoal;
    /**控球率*/
    public float ballPossession;
    /**黄牌*/
    public float yellow;
    /**传球数*/
    public float passes;
    /**准确传球数*/
    public float accuratePasses;
    /**成功临门一脚*/
    public float accurateCrosses;
    /**红牌*/
    public float red;
    /**球门球*/
    public float goalKicks;

    public float getCrosses() {
        return crosses;
    }

    public float getGoal() {
        return goal;
    }

    public float getGoalLose() {
        return goalLose;
    }

    public float getCornerKicks() {
        return cornerKicks;
    }

    public float getShotsOnGoal() {
        return shotsOnGoal;
    }

    /**
     * Stored as given; nothing here fixes whether it is a fraction such as 0.55 or a percentage
     * such as 55.
     */
    public float getBallPossession() {
        return ballPossession;
    }

    public float getYellow() {
        return yellow;
    }

    public float getPasses() {
        return passes;
    }

    /**
     * Kept apart from passes; a completion rate would be accuratePasses / passes, for example 300
     * / 400 = 0.75, and this class leaves that division, including the case of 0 passes, to
     * callers.
     */
    public float getAccuratePasses() {
        return accuratePasses;
    }

    public float getAccurateCrosses() {
        return accurateCrosses;
    }

    public float getRed() {
        return red;
    }

    public float getGoalKicks() {
        return goalKicks;
    }

    public void setCrosses(float crosses) {
        this.crosses = crosses;
    }

    public void setGoal(float goal) {
        this.goal = goal;
    }

    public void setGoalLose(float goalLose) {
        this.goalLose = goalLose;
    }

    public void setCornerKicks(float cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setShotsOnGoal(float shotsOnGoal) {
        this.shotsOnGoal = shotsOnGoal;
    }

    public void setBallPossession(float ballPossession) {
        this.ballPossession = ballPossession;
    }

    public void setYellow(float yellow) {
        this.yellow = yellow;
    }

    public void setPasses(float passes) {
        this.passes = passes;
    }

    public void setAccuratePasses(float accuratePasses) {
        this.accuratePasses = accuratePasses;
    }

    public void setAccurateCrosses(float accurateCrosses) {
        this.accurateCrosses = accurateCrosses;
    }

    public void setRed(float red) {
        this.red = red;
    }

    public void setGoalKicks(float goalKicks) {
        this.goalKicks = goalKicks;
    }
}
