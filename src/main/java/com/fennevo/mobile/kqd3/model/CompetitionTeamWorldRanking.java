package com.fennevo.mobile.kqd3.model;

public class CompetitionTeamWorldRanking {
}
