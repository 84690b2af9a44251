/*
 * Holds team data parsed from JSON: text fields, an honours list, three nested player records,
 * counts, amounts with their unit strings, and a rank. Each field is bound to a camelCase JSON key
 * through @SerializedName, so Gson matches it by that key and not by the lowercase field name. The
 * class implements Serializable, so Java serialization of an instance also needs the list elements
 * and the three nested player types to be serializable. Getters and setters only read and write
 * the fields, with no checks and no defaults.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamSoccerSurveyInfo implements Serializable {
    @SerializedName("cityCnName")
    private String citycnname;
    @SerializedName("coachCnName")
    private String coachcnname;
    /**
     * Kept as a String rather than a number, so whatever text the JSON holds is passed through
     * unparsed.
     */
    @SerializedName("establishYear")
    private String establishyear;
    @SerializedName("historyHonor")
    private List<HistoryHonor> historyhonor;
    @SerializedName("mostAssistPlayed")
    private Mostassistplayed mostassistplayed;
    @SerializedName("mostGoalPlayed")
    private Mostgoalplayed mostgoalplayed;
    @SerializedName("mostMatchesPlayed")
    private Mostmatchesplayed mostmatchesplayed;
    /**
     * Primitive, so a missing or null playerNum key leaves 0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("playerNum")
    private int playernum;
    /**
     * Boxed Integer, unlike the int fields, so a missing capacity stays null instead of becoming
     * 0.
     */
    @SerializedName("stadiumCapacity")
    private Integer stadiumcapacity;
    @SerializedName("stadiumCnName")
    private String stadiumcnname;
    /**
     * The amount carries no scale of its own; it must be shown together with teamvalueunit, which
     * arrives under a separate key.
     */
    @SerializedName("teamValue")
    private double teamvalue;
    @SerializedName("teamValueUnit")
    private String teamvalueunit;
    /**
     * Stored as float, which keeps about seven significant digits of the incoming amount.
     */
    @SerializedName("transferIncomeValue")
    private float transferincomevalue;
    @SerializedName("transferIncomeValueUnit")
    private String transferincomevalueunit;
    @SerializedName("transferOutcomeValue")
    private float transferoutcomevalue;
    @SerializedName("transferOutcomeValueUnit")
    private String transferoutcomevalueunit;
    @SerializedName("worldRank")
    private int worldrank;

    public String getCitycnname() {
        return this.citycnname;
    }

    public String getCoachcnname() {
        return this.coachcnname;
    }

    public String getEstablishyear() {
        return this.establishyear;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object; null
     * when the key was absent.
     */
    public List<HistoryHonor> getHistoryhonor() {
        return this.historyhonor;
    }

    public Mostassistplayed getMostassistplayed() {
        return this.mostassistplayed;
    }

    public Mostgoalplayed getMostgoalplayed() {
        return this.mostgoalplayed;
    }

    public Mostmatchesplayed getMostmatchesplayed() {
        return this.mostmatchesplayed;
    }

    public int getPlayernum() {
        return this.playernum;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getStadiumcapacity() {
        return this.stadiumcapacity;
    }

    public String getStadiumcnname() {
        return this.stadiumcnname;
    }

    public double getTeamvalue() {
        return this.teamvalue;
    }

    public String getTeamvalueunit() {
        return this.teamvalueunit;
    }

    public float getTransferincomevalue() {
        return this.transferincomevalue;
    }

    public String getTransferincomevalueunit() {
        return this.transferincomevalueunit;
    }

    public float getTransferoutcomevalue() {
        return this.transferoutcomevalue;
    }

    public String getTransferoutcomevalueunit() {
        return this.transferoutcomevalueunit;
    }

    public int getWorldrank() {
        return this.worldrank;
    }

    public void setCitycnname(String citycnname) {
        this.citycnname = citycnname;
    }

    public void setCoachcnname(String coachcnname) {
        this.coachcnname = coachcnname;
    }

    public void setEstablishyear(String establishyear) {
        this.establishyear = establishyear;
    }

    public void setHistoryhonor(List<HistoryHonor> historyhonor) {
        this.historyhonor = historyhonor;
    }

    public void setMostassistplayed(Mostassistplayed mostassistplayed) {
        this.mostassistplayed = mostassistplayed;
    }

    public void setMostgoalplayed(Mostgoalplayed mostgoalplayed) {
        this.mostgoalplayed = mostgoalplayed;
    }

    public void setMostmatchesplayed(Mostmatchesplayed mostmatchesplayed) {
        this.mostmatchesplayed = mostmatchesplayed;
    }

    public void setPlayernum(int playernum) {
        this.playernum = playernum;
    }

    /**
     * Takes a primitive int that is autoboxed on assignment, so this setter can never put the
     * field back to null.
     */
    public void setStadiumcapacity(int stadiumcapacity) {
        this.stadiumcapacity = stadiumcapacity;
    }

    public void setStadiumcnname(String stadiumcnname) {
        this.stadiumcnname = stadiumcnname;
    }

    public void setTeamvalue(double teamvalue) {
        this.teamvalue = teamvalue;
    }

    public void setTeamvalueunit(String teamvalueunit) {
        this.teamvalueunit = teamvalueunit;
    }

    public void setTransferincomevalue(float transferincomevalue) {
        this.transferincomevalue = transferincomevalue;
    }

    public void setTransferincomevalueunit(String transferincomevalueunit) {
        this.transferincomevalueunit = transferincomevalueunit;
    }

    public void setTransferoutcomevalue(float transferoutcomevalue) {
        this.transferoutcomevalue = transferoutcomevalue;
    }

    public void setTransferoutcomevalueunit(String transferoutcomevalueunit) {
        this.transferoutcomevalueunit = transferoutcomevalueunit;
    }

    public void setWorldrank(int worldrank) {
        this.worldrank = worldrank;
    }
}
