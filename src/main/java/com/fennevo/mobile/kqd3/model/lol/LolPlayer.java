package com.fennevo.mobile.kqd3.model.lol;

public class LolPlayer {
    private int status;
    private long playerId;

    public int getStatus() {
        return status;
    }

    public long getPlayerId() {
        return playerId;
    }
}
