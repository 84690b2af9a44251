/*
 * Holds three ints that describe one point: a team, a time and a danger value. The constructor
 * sets all three together, and the setters can change each one later.
 */
package com.fennevo.mobile.baselib.api.data;

public class FootballMathDangerValBean {

    public int getDangerVal() {
        return dangerVal;
    }

    public int getTeam() {
        return team;
    }

    public int getTime() {
        return time;
    }

    public void setDangerVal(int dangerVal) {
        this.dangerVal = dangerVal;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTime(int time) {
        this.time = time;
    }

    private int team;
    private int time;
    private int dangerVal;

    /**
     * This is the only constructor, so an instance cannot be created without supplying all three
     * values.
     */
    public FootballMathDangerValBean(int team, int time, int dangerVal) {
        this.team = team;
        this.time = time;
        this.dangerVal = dangerVal;
    }
}
