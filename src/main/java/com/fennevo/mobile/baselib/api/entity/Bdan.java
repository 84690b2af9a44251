package com.fennevo.mobile.baselib.api.entity;

/**
 * 比分排行的一行：scores 形如 "2-1"，times 为出现次数。
 */
public class Bdan {
    private int session;
    private String scores;
    private String times;
    private int hostScore;
    private int guestScore;
    private int total;

    public void setSession(int session) {
        this.session = session;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getTimes() {
        return times;
    }

    public int getHostScore() {
        return hostScore;
    }

    public void setHostScore(int hostScore) {
        this.hostScore = hostScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
