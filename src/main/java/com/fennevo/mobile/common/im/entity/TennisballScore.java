package com.fennevo.mobile.common.im.entity;

/**
 * 网球比分推送：盘分、当前盘局分与发球方
 */
public class TennisballScore extends PsBean {

    public int hostTeamScore;
    public int guestTeamScore;
    public int hostCurrentDisk;
    public int guestCurrentDisk;
    public String hostGameScore;
    public String guestGameScore;
    public int side;
    public int statusCode;

    public TennisballScore() {
    }

    public TennisballScore(int hostTeamScore, int guestTeamScore, int hostCurrentDisk, int guestCurrentDisk, String hostGameScore,
                           String guestGameScore, int matchId, int side, int statusCode) {
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.hostGameScore = hostGameScore;
        this.guestGameScore = guestGameScore;
        this.matchId = matchId;
        this.side = side;
        this.statusCode = statusCode;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getSide() {
        return side;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
