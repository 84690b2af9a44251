/*
 * One entry in a match's event timeline, as listed by FootballMatchEventProgress. It holds int
 * fields for the id, team, status, times, type and coordinates, and String fields for the phase,
 * scores, status name, sub-score and type name. The fields are public, and the getters and setters
 * read and write them directly with no checks.
 */
package com.fennevo.mobile.baselib.api.data;

public class FootballMatchEventProgressList {
    /**
     * These eight ints share one declaration and each starts at 0. An entry that never had x or y
     * set therefore reads as position 0,0.
     */
    public int id, team, statusCode, timeInjury, timePlayed,typeId,x,y;
    /**
     * These five strings start as null, and the getters return null for them until they are set.
     */
    public String phase, scores, statusName, subScore, typeName;
    /**
     * xy is given 0 explicitly, which matches the default of the other ints.
     */
    public int xy = 0;

    public int getId() {
        return id;
    }

    public String getPhase() {
        return phase;
    }

    public String getScores() {
        return scores;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubScore() {
        return subScore;
    }

    public int getTeam() {
        return team;
    }

    public int getTimeInjury() {
        return timeInjury;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getX() {
        return x;
    }

    public int getXy() {
        return xy;
    }

    public int getY() {
        return y;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubScore(String subScore) {
        this.subScore = subScore;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTimeInjury(int timeInjury) {
        this.timeInjury = timeInjury;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setX(int x) {
        this.x = x;
    }

    /**
     * Stored as given. This class never computes xy from x or y.
     */
    public void setXy(int xy) {
        this.xy = xy;
    }

    public void setY(int y) {
        this.y = y;
    }
}
