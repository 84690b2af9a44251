package com.fennevo.mobile.kqd3.model.dota;

import java.util.List;

public class DotaPlayerRes {
    private List<DotaPlayer> players;
    private long position;

    public List<DotaPlayer> getPlayers() {
        return players;
    }

    public long getPosition() {
        return position;
    }
}
