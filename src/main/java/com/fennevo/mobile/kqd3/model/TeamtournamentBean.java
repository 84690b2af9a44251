/*
 * Pairs a numeric tournament id with its display name.
 */
package com.fennevo.mobile.kqd3.model;

public class TeamtournamentBean {

    public int tournamentId;
    public String tournamentName;
}
