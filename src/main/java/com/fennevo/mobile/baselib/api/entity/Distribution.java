/*
 * Holds one team's figures as strings: six guest and six host counts whose names step from 15 to
 * 90, plus team identity and win, loss and overall totals. Getters apply a default to some fields
 * only. Every range getter and getTotal give "0" for null, and getTeamId and getTeamName give an
 * empty string. getLostTotal, getWinTotal and getTeamLogo pass null through. Setters store the
 * value as given with no parsing or checking, so a non-numeric string set here comes back
 * unchanged from its getter.
 */
package com.fennevo.mobile.baselib.api.entity;

public class Distribution {
    private String guestRange15;

    private String guestRange30;

    private String guestRange45;

    private String guestRange60;

    private String guestRange75;

    private String guestRange90;

    private String hostRange15;

    private String hostRange30;

    private String hostRange45;

    private String hostRange60;

    private String hostRange75;

    private String hostRange90;

    private String lostTotal;

    private String teamId;

    private String teamLogo;

    private String teamName;

    private String total;

    private String winTotal;

    /**
     * Null becomes "0", so callers that display or parse the value get a zero rather than null. An
     * empty string is not replaced and is returned as "". The other eleven range getters follow
     * the same rule.
     */
    public String getGuestRange15() {
        return guestRange15 == null ? "0" : guestRange15;
    }

    public String getGuestRange30() {
        return guestRange30 == null ? "0" : guestRange30;
    }

    public String getGuestRange45() {
        return guestRange45 == null ? "0" : guestRange45;
    }

    public String getGuestRange60() {
        return guestRange60 == null ? "0" : guestRange60;
    }

    public String getGuestRange75() {
        return guestRange75 == null ? "0" : guestRange75;
    }

    public String getGuestRange90() {
        return guestRange90 == null ? "0" : guestRange90;
    }

    public String getHostRange15() {
        return hostRange15 == null ? "0" : hostRange15;
    }

    public String getHostRange30() {
        return hostRange30 == null ? "0" : hostRange30;
    }

    public String getHostRange45() {
        return hostRange45 == null ? "0" : hostRange45;
    }

    public String getHostRange60() {
        return hostRange60 == null ? "0" : hostRange60;
    }

    public String getHostRange75() {
        return hostRange75 == null ? "0" : hostRange75;
    }

    public String getHostRange90() {
        return hostRange90 == null ? "0" : hostRange90;
    }

    /**
     * Unlike the range getters and getTotal, this returns null when the field was never set, so
     * callers must check before parsing.
     */
    public String getLostTotal() {
        return lostTotal;
    }

    /**
     * A null id yields a fresh empty string; a non-null id, including "", is returned as is.
     */
    public String getTeamId() {
        return teamId == null ? new String() : teamId;
    }

    /**
     * May return null; no default is applied here.
     */
    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName == null ? "" : teamName;
    }

    /**
     * Defaults to "0" like the range getters, while the winTotal and lostTotal getters have no
     * default.
     */
    public String getTotal() {
        return total == null ? "0" : total;
    }

    /**
     * May return null, as getLostTotal can.
     */
    public String getWinTotal() {
        return winTotal;
    }


    public void setGuestRange15(String guestRange15) {
        this.guestRange15 = guestRange15;
    }

    public void setGuestRange30(String guestRange30) {
        this.guestRange30 = guestRange30;
    }

    public void setGuestRange45(String guestRange45) {
        this.guestRange45 = guestRange45;
    }

    public void setGuestRange60(String guestRange60) {
        this.guestRange60 = guestRange60;
    }

    public void setGuestRange75(String guestRange75) {
        this.guestRange75 = guestRange75;
    }

    public void setGuestRange90(String guestRange90) {
        this.guestRange90 = guestRange90;
    }

    public void setHostRange15(String hostRange15) {
        this.hostRange15 = hostRange15;
    }

    public void setHostRange30(String hostRange30) {
        this.hostRange30 = hostRange30;
    }

    public void setHostRange45(String hostRange45) {
        this.hostRange45 = hostRange45;
    }

    public void setHostRange60(String hostRange60) {
        this.hostRange60 = hostRange60;
    }

    public void setHostRange75(String hostRange75) {
        this.hostRange75 = hostRange75;
    }

    public void setHostRange90(String hostRange90) {
        this.hostRange90 = hostRange90;
    }

    public void setLostTotal(String lostTotal) {
        this.lostTotal = lostTotal;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWinTotal(String winTotal) {
        this.winTotal = winTotal;
    }
}
