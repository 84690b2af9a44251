/*
 * Distribution of one team's matches by goal count for the side and window in hostGuestType and
 * matchSize. goal0 through goal6 each count matches with that exact number of goals, and
 * goalMoreOrEqual7 gathers the rest. Fields are plain ints read and written directly, with no
 * totals computed here.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamDataGoal extends TeamDataBase {

    /**本方/客方类型 ：1主2客3全场*/
    public int hostGuestType;
    /**近X场 ：1-近4 2-近6、3-近8、4-近10、5-近12*/
    public int matchSize;
    /**进球数为X球的场次*/
    public int goal0;
    /**详情同上*/
    public int goal1;
    /**详情同上*/
    public int goal2;
    /**详情同上*/
    public int goal3;
    /**详情同上*/
    public int goal4;
    /**
     * Same meaning as goal0 to goal4, applied to exactly five goals.
     */
    public int goal5;
    public int goal6;
    /**
     * Open-ended top bucket, so a 9-goal match lands here; summing goal0 to goal6 and this field
     * gives the number of matches counted.
     */
    public int goalMoreOrEqual7;

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getGoal0() {
        return goal0;
    }

    public int getGoal1() {
        return goal1;
    }

    public int getGoal2() {
        return goal2;
    }

    public int getGoal3() {
        return goal3;
    }

    public int getGoal4() {
        return goal4;
    }

    public int getGoal5() {
        return goal5;
    }

    public int getGoal6() {
        return goal6;
    }

    public int getGoalMoreOrEqual7() {
        return goalMoreOrEqual7;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setGoal0(int goal0) {
        this.goal0 = goal0;
    }

    public void setGoal1(int goal1) {
        this.goal1 = goal1;
    }

    public void setGoal2(int goal2) {
        this.goal2 = goal2;
    }

    public void setGoal3(int goal3) {
        this.goal3 = goal3;
    }

    public void setGoal4(int goal4) {
        this.goal4 = goal4;
    }

    public void setGoal5(int goal5) {
        this.goal5 = goal5;
    }

    public void setGoal6(int goal6) {
        this.goal6 = goal6;
    }

    public void setGoalMoreOrEqual7(int goalMoreOrEqual7) {
        this.goalMoreOrEqual7 = goalMoreOrEqual7;
    }
}
