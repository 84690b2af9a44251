/*
 * Holds summary figures for a competition: averages, player and team counts, a team value with its
 * unit, and references to notable teams and players. It has an empty constructor and a full
 * constructor, and both leave some fields at their defaults.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyInfo implements Serializable {

    public double avgAge;
    public double avgHeight;
    public double avgWeight;
    public int playerNum;
    public int teamNum;
    /**
     * A float amount that has meaning only together with teamValueUnit; the two are always set
     * together by the full constructor.
     */
    public float teamValue;
    public String teamValueUnit;

    public CommonSurveyInfoTeam defendingChampionTeam;
    public SoccerSurveyInfoPlayer mostAssistPlayed;
    public CommonSurveyInfoTeam mostChampionTeam;
    public SoccerSurveyInfoPlayer mostGoalPlayed;
    public SoccerSurveyInfoPlayer mostMatchesPlayed;

    /**
     * Leaves every field at 0, 0.0 or null, for callers that fill the public fields one by one.
     */
    public SoccerSurveyInfo() {}

    /**
     * Does not set avgAge, avgHeight or avgWeight, so those stay 0.0 unless they are assigned
     * afterwards.
     */
    public SoccerSurveyInfo(CommonSurveyInfoTeam defendingChampionTeam, SoccerSurveyInfoPlayer mostAssistPlayed, CommonSurveyInfoTeam mostChampionTeam, SoccerSurveyInfoPlayer mostGoalPlayed, SoccerSurveyInfoPlayer mostMatchesPlayed, int playerNum, int teamNum, float teamValue, String teamValueUnit) {
        this.defendingChampionTeam = defendingChampionTeam;
        this.mostAssistPlayed = mostAssistPlayed;
        this.mostChampionTeam = mostChampionTeam;
        this.mostGoalPlayed = mostGoalPlayed;
        this.mostMatchesPlayed = mostMatchesPlayed;
        this.playerNum = playerNum;
        this.teamNum = teamNum;
        this.teamValue = teamValue;
        this.teamValueUnit = teamValueUnit;
    }
}
