/*
 * Holds three text slots, good, bad and normal, for each of two teams, plus an id, each with a
 * plain getter and setter.
 */
package com.fennevo.mobile.baselib.api.data;

/**
 * 赛况tip
 */

public class MatchTipsBean {

    /**
     * id is a primitive int, so it defaults to 0 when unset.
     */
    private int id;
    /**
     * The team1 and team2 groups are parallel, and nothing here ties a team number to a host or
     * guest side or requires any slot to be non-null.
     */
    private String team1Good,team1Bad,team1Nor;
    private String team2Good,team2Bad,team2Nor;

    public int getId() {
        return id;
    }

    public String getTeam1Bad() {
        return team1Bad;
    }

    public String getTeam1Good() {
        return team1Good;
    }

    public String getTeam1Nor() {
        return team1Nor;
    }

    public String getTeam2Bad() {
        return team2Bad;
    }

    public String getTeam2Good() {
        return team2Good;
    }

    public String getTeam2Nor() {
        return team2Nor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTeam1Bad(String team1Bad) {
        this.team1Bad = team1Bad;
    }

    public void setTeam1Good(String team1Good) {
        this.team1Good = team1Good;
    }

    public void setTeam1Nor(String team1Nor) {
        this.team1Nor = team1Nor;
    }

    public void setTeam2Bad(String team2Bad) {
        this.team2Bad = team2Bad;
    }

    public void setTeam2Good(String team2Good) {
        this.team2Good = team2Good;
    }

    public void setTeam2Nor(String team2Nor) {
        this.team2Nor = team2Nor;
    }
}
