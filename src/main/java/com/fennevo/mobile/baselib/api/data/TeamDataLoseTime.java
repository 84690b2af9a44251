/*
 * Same layout as TeamDataGoalTime: a side code, a goal selector (1 scored, 2 conceded) and six
 * ints for the 0-15 through 76-90 minute slices, each read and written directly. Its range
 * comments count occurrences rather than matches. If the source follows those comments, a match
 * with two goals in one slice adds 2 there.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamDataLoseTime extends TeamDataBase {

    /**本方/客方类型 ：1主2客3全场*/
    public int hostGuestType;
    /**进球数 ：1-进球 2-丢球*/
    public int goal;
    /**最后进球/丢球时间段0~15分钟的次数*/
    public int range15;
    /**进球/丢球时间段16~30分钟的次数*/
    public int range30;
    /**进球/丢球时间段31~45分钟的次数*/
    public int range45;
    /**进球/丢球时间段46~60分钟的次数*/
    public int range60;
    /**进球/丢球时间段61~75分钟的次数*/
    public int range75;
    /**进球/丢球时间段76~90分钟的次数*/
    public int range90;

    public int getHostGuestType() {
        return hostGuestType;
    }

    /**
     * Selects which event the ranges describe; the class name alone does not fix it to conceded
     * goals, so check this value.
     */
    public int getGoal() {
        return goal;
    }

    public int getRange15() {
        return range15;
    }

    public int getRange30() {
        return range30;
    }

    public int getRange45() {
        return range45;
    }

    public int getRange60() {
        return range60;
    }

    public int getRange75() {
        return range75;
    }

    public int getRange90() {
        return range90;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setRange15(int range15) {
        this.range15 = range15;
    }

    public void setRange30(int range30) {
        this.range30 = range30;
    }

    public void setRange45(int range45) {
        this.range45 = range45;
    }

    public void setRange60(int range60) {
        this.range60 = range60;
    }

    public void setRange75(int range75) {
        this.range75 = range75;
    }

    public void setRange90(int range90) {
        this.range90 = range90;
    }
}
