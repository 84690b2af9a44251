/*
 * Aggregates a team's data for display: seven lists of detail records, one average-stat object,
 * and eleven float totals. The class is Serializable, declares no serialVersionUID and has only
 * the implicit no-argument constructor. Every getter returns the stored reference or value and
 * every setter stores what it is given, so a list passed in or handed out is shared with the
 * caller rather than copied. Any field never assigned reads as null or 0.0f.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, Java derives one from the class shape, so adding or
 * removing a field changes it. Data serialized before such a change then fails to deserialize.
 */
public class TeamData implements Serializable {
    /**
     * Java serialization of an instance also writes every element of this list and of the other
     * lists, so those element objects must be serializable as well.
     */
    public List<TeamDataAsiaOdd> asiaOdd;
    /**
     * These float totals are independent, and no total is derived from the detail lists.
     */
    public float assists;
    /**
     * A single object, unlike the list fields around it; it is null until it is set.
     */
    public TeamDataAvgStat avgStat;
    public float blocks;
    public List<TeamDataCorner> corner;
    public List<TeamDataDxOdd> dxOdd;
    public float fieldGoalsMade;
    public float freeThrowsMade;
    public List<TeamDataGoal> goal;
    public List<TeamDataGoalTime> goalTime;
    /**
     * Held as a single float total alongside the goal and goalTime lists, and not summed from
     * them.
     */
    public float goalsAgainstPgTotal;
    public List<TeamDataHalfFull> halfFull;
    public List<TeamDataLoseTime> loseTime;
    public float personalFouls;
    public float points;
    public float rebounds;
    public float steals;
    public float threePointersMade;
    public float turnovers;

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's data
     * too.
     */
    public List<TeamDataAsiaOdd> getAsiaOdd() {
        return this.asiaOdd;
    }

    public float getAssists() {
        return this.assists;
    }

    public TeamDataAvgStat getAvgStat() {
        return this.avgStat;
    }

    public float getBlocks() {
        return this.blocks;
    }

    public List<TeamDataCorner> getCorner() {
        return this.corner;
    }

    public List<TeamDataDxOdd> getDxOdd() {
        return this.dxOdd;
    }

    public float getFieldGoalsMade() {
        return this.fieldGoalsMade;
    }

    public float getFreeThrowsMade() {
        return this.freeThrowsMade;
    }

    public List<TeamDataGoal> getGoal() {
        return this.goal;
    }

    public List<TeamDataGoalTime> getGoalTime() {
        return this.goalTime;
    }

    public float getGoalsAgainstPgTotal() {
        return this.goalsAgainstPgTotal;
    }

    public List<TeamDataHalfFull> getHalfFull() {
        return this.halfFull;
    }

    public List<TeamDataLoseTime> getLoseTime() {
        return this.loseTime;
    }

    public float getPersonalFouls() {
        return this.personalFouls;
    }

    public float getPoints() {
        return this.points;
    }

    public float getRebounds() {
        return this.rebounds;
    }

    public float getSteals() {
        return this.steals;
    }

    public float getThreePointersMade() {
        return this.threePointersMade;
    }

    public float getTurnovers() {
        return this.turnovers;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here as well.
     */
    public void setAsiaOdd(List<TeamDataAsiaOdd> asiaOdd) {
        this.asiaOdd = asiaOdd;
    }

    public void setAssists(float assists) {
        this.assists = assists;
    }

    public void setAvgStat(TeamDataAvgStat avgStat) {
        this.avgStat = avgStat;
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
    }

    public void setCorner(List<TeamDataCorner> corner) {
        this.corner = corner;
    }

    public void setDxOdd(List<TeamDataDxOdd> dxOdd) {
        this.dxOdd = dxOdd;
    }

    public void setFieldGoalsMade(float fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public void setFreeThrowsMade(float freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    /**
     * Replaces the whole list reference; passing null clears it, and getGoal then returns null.
     */
    public void setGoal(List<TeamDataGoal> goal) {
        this.goal = goal;
    }

    public void setGoalTime(List<TeamDataGoalTime> goalTime) {
        this.goalTime = goalTime;
    }

    public void setGoalsAgainstPgTotal(float goalsAgainstPgTotal) {
        this.goalsAgainstPgTotal = goalsAgainstPgTotal;
    }

    public void setHalfFull(List<TeamDataHalfFull> halfFull) {
        this.halfFull = halfFull;
    }

    public void setLoseTime(List<TeamDataLoseTime> loseTime) {
        this.loseTime = loseTime;
    }

    public void setPersonalFouls(float personalFouls) {
        this.personalFouls = personalFouls;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setRebounds(float rebounds) {
        this.rebounds = rebounds;
    }

    public void setSteals(float steals) {
        this.steals = steals;
    }

    public void setThreePointersMade(float threePointersMade) {
        this.threePointersMade = threePointersMade;
    }

    /**
     * Like every setter here, it assigns the value as given, with no range check or rounding.
     */
    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
    }
}
