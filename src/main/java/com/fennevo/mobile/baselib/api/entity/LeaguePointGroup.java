package com.fennevo.mobile.baselib.api.entity;

import java.util.List;

public class LeaguePointGroup {
    private List<LeaguePoint> all;
    private List<LeaguePoint> host;
    private List<LeaguePoint> guest;
    private List<LeagueCup> cupAll;
    private String tournamentCnName;
    private String tournamentLogoUrl;

    public List<LeaguePoint> getAll() {
        return all;
    }

    public List<LeaguePoint> getHost() {
        return host;
    }

    public List<LeaguePoint> getGuest() {
        return guest;
    }

    public List<LeagueCup> getCupAll() {
        return cupAll;
    }

    public String getTournamentCnName() {
        return tournamentCnName;
    }

    public String getTournamentLogoUrl() {
        return tournamentLogoUrl;
    }

}
