/*
 * Holds per-side average statistics in two groups: six float fields that the constructor sets, and
 * nine double fields that stay 0.0 until code assigns them directly.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyDigitalAvgStat implements Serializable {
    public float cornerKicks;
    public float goal;
    public float goalKicks;
    public float red;
    public float shotsOnGoal;
    public float yellow;

    /**
     * None of these double fields is set by the constructor, so each reads 0.0 unless written
     * after construction.
     */
    public double assist;
    public double blocks;
    public double fieldGoalMadeRate;
    public double freeThrowRate;
    public double point;
    public double rebound;
    public double steals;
    public double threePointerMadeRate;
    public double turnovers;

    /**
     * Sets only the six float fields; the double fields below are left untouched.
     */
    public SoccerSurveyDigitalAvgStat(float cornerKicks, float goal, float goalKicks, float red, float shotsOnGoal, float yellow) {
        this.cornerKicks = cornerKicks;
        this.goal = goal;
        this.goalKicks = goalKicks;
        this.red = red;
        this.shotsOnGoal = shotsOnGoal;
        this.yellow = yellow;
    }
}
