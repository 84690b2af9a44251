/*
 * Holds one decoded response with a host and an away MatchDesc plus a showCenter flag. Gson fills
 * the fields from the JSON keys named in the @SerializedName annotations.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

public class MatchDescRes {

    @SerializedName("away")
    private MatchDesc away;
    @SerializedName("host")
    private MatchDesc host;

    /**
     * A missing "showCenter" key leaves this false, the Java default for a boolean field.
     */
    @SerializedName("showCenter")
    private boolean showCenter;

    public MatchDesc getAway() {
        return away;
    }

    public MatchDesc getHost() {
        return host;
    }

    public boolean isShowCenter() {
        return showCenter;
    }

    public void setAway(MatchDesc away) {
        this.away = away;
    }

    public void setHost(MatchDesc host) {
        this.host = host;
    }

    public void setShowCenter(boolean showCenter) {
        this.showCenter = showCenter;
    }

    @Override
    public String toString() {
        return "MatchDescRes{" +
                "host=" + host +
                ", away=" + away +
                ", showCenter=" + showCenter +
                '}';
    }

}
