package com.fennevo.mobile.kqd3.model;

public class CompetitionTeamWorldRanking {
    public int teamId;
    public String teamLogo;
    public String teamName;
    public String countryLogo;
    public String score;
    public int changeType;
    public String rankChange;
}
