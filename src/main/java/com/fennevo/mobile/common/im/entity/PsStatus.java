package com.fennevo.mobile.common.im.entity;

/**
 * 比赛状态推送
 */
public class PsStatus extends PsBean {

    public int status;
    public int statusCode;
    public String statusDesc;
    public long timePlayed;
    public int timeInjuryAdd;
    public long timeRemaining;
    public boolean timeRunning;
    /** The time and status code last posted by BasketballTimeManager. */
    public long oldTimePlayed;
    public int oldStatusCode;

    public PsStatus() {
    }

    public PsStatus(int matchId, int sportId, int status, int statusCode, String statusDesc, long timePlayed) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
        this.timePlayed = timePlayed;
    }

    public boolean getTimeRunning() {
        return timeRunning;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public int getTimeInjuryAdd() {
        return timeInjuryAdd;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }
}
