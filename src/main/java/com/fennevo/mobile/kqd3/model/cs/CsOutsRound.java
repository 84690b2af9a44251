package com.fennevo.mobile.kqd3.model.cs;

public class CsOutsRound {
    private String winTeamId;
    private int hostCamp;
    private int winReason;
    private int awayCamp;

    public String getWinTeamId() {
        return winTeamId;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public int getWinReason() {
        return winReason;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public void setHostCamp(int hostCamp) {
        this.hostCamp = hostCamp;
    }

    public void setAwayCamp(int awayCamp) {
        this.awayCamp = awayCamp;
    }
}
