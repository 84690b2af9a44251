package com.fennevo.mobile.kqd3.model.lol;

public class LolPlayer {
    private String status;
    private long playerId;

    public String getStatus() {
        return status;
    }

    public long getPlayerId() {
        return playerId;
    }
}
