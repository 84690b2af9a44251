package com.fennevo.mobile.kqd3.model.cs;

import java.util.List;

public class CsPlayerRes {
    private List<CsPlayer> hostPlayers;
    private List<CsPlayer> awayPlayers;

    public List<CsPlayer> getHostPlayers() {
        return hostPlayers;
    }

    public List<CsPlayer> getAwayPlayers() {
        return awayPlayers;
    }
}
