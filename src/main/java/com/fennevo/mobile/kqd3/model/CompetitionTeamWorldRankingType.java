package com.fennevo.mobile.kqd3.model;

public class CompetitionTeamWorldRankingType {
    public String value;
    public int id;
}
