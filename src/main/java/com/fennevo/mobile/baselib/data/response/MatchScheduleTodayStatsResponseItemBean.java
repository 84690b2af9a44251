package com.fennevo.mobile.baselib.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Cards and corners of one match, host and guest.
 */
public class MatchScheduleTodayStatsResponseItemBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("hostYellow")
    public int hostYellow;
    @SerializedName("guestYellow")
    public int guestYellow;
    @SerializedName("hostRed")
    public int hostRed;
    @SerializedName("guestRed")
    public int guestRed;
    @SerializedName("hostCorner")
    public int hostCorner;
    @SerializedName("guestCorner")
    public int guestCorner;

    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostYellow, int guestYellow, int hostRed, int guestRed, int hostCorner, int guestCorner) {
        this.matchId = matchId;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    public void setHostYellow(int hostYellow) {
        this.hostYellow = hostYellow;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public void setGuestYellow(int guestYellow) {
        this.guestYellow = guestYellow;
    }

    public int getHostRed() {
        return hostRed;
    }

    public void setHostRed(int hostRed) {
        this.hostRed = hostRed;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public void setGuestRed(int guestRed) {
        this.guestRed = guestRed;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }
}
