/*
 * Holds a team's profile: average age, height and weight, a city, a coach, a founding year, a
 * player count, a stadium, and a message field. It carries no Gson annotations and is not
 * Serializable. The getters and setters only read and write the fields, except for the stadium
 * capacity, which is boxed.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamBasketSurveyInfo {
    public float avgAge;
    public float avgHeight;
    public float avgWeight;
    public String cityCnName;
    public String coachCnName;
    /**
     * Stored as text, not as a number, so the value is passed on exactly as received.
     */
    public String establishYear;
    public int playerNum;
    public String stadiumCnName;
    /**
     * Boxed, so it can be null when no capacity is known, unlike the primitive fields, which
     * default to 0. Unboxing a null here into an int throws NullPointerException.
     */
    public Integer stadiumCapacity;

    /**
     * Kept alongside the profile values; nothing in this class reads it.
     */
    public String msg;

    public float getAvgAge() {
        return this.avgAge;
    }

    public float getAvgHeight() {
        return this.avgHeight;
    }

    public float getAvgWeight() {
        return this.avgWeight;
    }

    public String getCityCnName() {
        return this.cityCnName;
    }

    public String getCoachCnName() {
        return this.coachCnName;
    }

    public String getEstablishYear() {
        return this.establishYear;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getPlayerNum() {
        return this.playerNum;
    }

    /**
     * May return null, so callers that need an int must check for null before unboxing.
     */
    public Integer getStadiumCapacity() {
        return this.stadiumCapacity;
    }

    public String getStadiumCnName() {
        return this.stadiumCnName;
    }

    public void setAvgAge(float avgAge) {
        this.avgAge = avgAge;
    }

    public void setAvgHeight(float avgHeight) {
        this.avgHeight = avgHeight;
    }

    public void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

    public void setCityCnName(String cityCnName) {
        this.cityCnName = cityCnName;
    }

    public void setCoachCnName(String coachCnName) {
        this.coachCnName = coachCnName;
    }

    public void setEstablishYear(String establishYear) {
        this.establishYear = establishYear;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    /**
     * Takes a primitive int, so this setter can never put the field back to null; only direct
     * assignment to the public field can do that.
     */
    public void setStadiumCapacity(int stadiumCapacity) {
        this.stadiumCapacity = Integer.valueOf(stadiumCapacity);
    }

    public void setStadiumCnName(String stadiumCnName) {
        this.stadiumCnName = stadiumCnName;
    }
}
