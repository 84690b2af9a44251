/*
 * Carries a match's event timeline: ids, names and logos for both teams, the match status,
 * injury-time fields and a list of FootballMatchEventProgressList entries. The fields are public,
 * and the getters and setters read and write them directly without checks, so direct field access
 * and bean-style access work on the same state.
 */
package com.fennevo.mobile.baselib.api.data;

import java.util.List;

public class FootballMatchEventProgress {
    public int homeTeamId;
    public String homeTeamName;
    public String homeTeamLogo;
    public int awayTeamId;
    public String awayTeamName;
    public String awayTeamLogo;
    /**
     * The list stays null until it is set. getList returns this same reference, so a caller that
     * changes the returned list also changes this object.
     */
    public List<FootballMatchEventProgressList> list;
    public int matchStatus;
    /**
     * Like the other int fields, timeInjury reads as 0 when it was never set.
     */
    public int timeInjury;
    /**
     * The two added-time fields are kept as text, unlike timeInjury, which is an int, so a caller
     * that needs numbers has to convert them.
     */
    public String timeInjuryAdd45;
    public String timeInjuryAdd90;

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    /**
     * A caller should check for null before iterating, because nothing here creates an empty list.
     */
    public List<FootballMatchEventProgressList> getList() {
        return list;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getTimeInjury() {
        return timeInjury;
    }

    public String getTimeInjuryAdd45() {
        return timeInjuryAdd45;
    }

    public String getTimeInjuryAdd90() {
        return timeInjuryAdd90;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setList(List<FootballMatchEventProgressList> list) {
        this.list = list;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setTimeInjury(int timeInjury) {
        this.timeInjury = timeInjury;
    }

    public void setTimeInjuryAdd45(String timeInjuryAdd45) {
        this.timeInjuryAdd45 = timeInjuryAdd45;
    }

    public void setTimeInjuryAdd90(String timeInjuryAdd90) {
        this.timeInjuryAdd90 = timeInjuryAdd90;
    }
}
