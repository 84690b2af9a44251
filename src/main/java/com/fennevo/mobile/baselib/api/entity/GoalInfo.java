/*
 * Holds six string values: guest, host and total percents, a period and two URLs. Their getters
 * never return null, because null is mapped to "".
 */
package com.fennevo.mobile.baselib.api.entity;

public class GoalInfo {
    private String guestPercent,hostPercent,peroid,totalPercent,urlGeust,urlHost;


    /**
     * Maps only null to "", while an empty or blank string passes through unchanged. Four getters
     * route through here, and the two URL getters repeat the same check inline.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    public String getGuestPercent() {
        return defaultValue(guestPercent);
    }

    public String getHostPercent() {
        return defaultValue(hostPercent);
    }

    public String getPeroid() {
        return defaultValue(peroid);
    }

    public String getTotalPercent() {
        return defaultValue(totalPercent);
    }

    public String getUrlGeust() {
        return urlGeust == null ? "" : urlGeust;
    }

    public String getUrlHost() {
        return urlHost == null ? "" : urlHost;
    }

    /**
     * Stores the raw value; the null default is applied only when reading.
     */
    public void setGuestPercent(String guestPercent) {
        this.guestPercent = guestPercent;
    }

    public void setHostPercent(String hostPercent) {
        this.hostPercent = hostPercent;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    public void setTotalPercent(String totalPercent) {
        this.totalPercent = totalPercent;
    }

    public void setUrlGeust(String urlGeust) {
        this.urlGeust = urlGeust;
    }

    public void setUrlHost(String urlHost) {
        this.urlHost = urlHost;
    }
}
