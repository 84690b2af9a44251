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

    public void setAll(List<LeaguePoint> all) {
        this.all = all;
    }

    public List<LeaguePoint> getHost() {
        return host;
    }

    public void setHost(List<LeaguePoint> host) {
        this.host = host;
    }

    public List<LeaguePoint> getGuest() {
        return guest;
    }

    public void setGuest(List<LeaguePoint> guest) {
        this.guest = guest;
    }

    public List<LeagueCup> getCupAll() {
        return cupAll;
    }

    public void setCupAll(List<LeagueCup> cupAll) {
        this.cupAll = cupAll;
    }

    public String getTournamentCnName() {
        return tournamentCnName;
    }

    public void setTournamentCnName(String tournamentCnName) {
        this.tournamentCnName = tournamentCnName;
    }

    public String getTournamentLogoUrl() {
        return tournamentLogoUrl;
    }

    public void setTournamentLogoUrl(String tournamentLogoUrl) {
        this.tournamentLogoUrl = tournamentLogoUrl;
    }
}
