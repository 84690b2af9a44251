/*
 * Holds one team's trend statistics as strings in two parallel groups, prefixed asia and dx. Each
 * group splits into all, host and guest counts of win, draw and lost, plus a description; the
 * class also holds the team's name and logo, sameOddMatch and size. Every getter returns "" in
 * place of null, so callers never receive null, while setters store whatever they are given. The
 * dx all-match values have no getDx getters and are read through getXDA, getXDD and getXDW
 * instead.
 */
package com.fennevo.mobile.baselib.api.entity;

public class Trend {
    private String asiaAllDraw;
    private String asiaAllLost;
    private String asiaAllWin;
    private String asiaDesc;
    private String asiaGuestDraw;
    private String asiaGuestLost;
    private String asiaGuestWin;
    private String asiaHostDraw;
    private String asiaHostLost;
    private String asiaHostWin;
    private String currTeamLogo;
    private String currTeamName;
    private String dxAllDraw;
    private String dxAllLost;
    private String dxAllWin;
    private String dxDesc;
    private String dxGuestDraw;
    private String dxGuestLost;
    private String dxGuestWin;
    private String dxHostDraw;
    private String dxHostLost;
    private String dxHostWin;
    private String sameOddMatch;
    private String size;

    /**
     * Only null becomes "", and an empty or blank string passes through as is, unlike the empty
     * check in TechProgressBean. No value is parsed, so a caller that needs a number must handle
     * "" itself.
     */
    private String defaultValue(String string) {
        return string == null ? "" : string;
    }

    /**
     * Each asia all, host and guest getter applies defaultValue, so an unset count reads as ""
     * rather than 0.
     */
    public String getAsiaAllDraw() {
        return defaultValue(this.asiaAllDraw);
    }

    public String getAsiaAllLost() {
        return defaultValue(this.asiaAllLost);
    }

    public String getAsiaAllWin() {
        return defaultValue(this.asiaAllWin);
    }

    /**
     * Inlines the same null-to-"" rule as defaultValue, so the result matches the other getters.
     */
    public String getAsiaDesc() {
        String asiaDesc = this.asiaDesc;
        return asiaDesc == null ? "" : asiaDesc;
    }

    public String getAsiaGuestDraw() {
        return defaultValue(this.asiaGuestDraw);
    }

    public String getAsiaGuestLost() {
        return defaultValue(this.asiaGuestLost);
    }

    public String getAsiaGuestWin() {
        return defaultValue(this.asiaGuestWin);
    }

    public String getAsiaHostDraw() {
        return defaultValue(this.asiaHostDraw);
    }

    public String getAsiaHostLost() {
        return defaultValue(this.asiaHostLost);
    }

    public String getAsiaHostWin() {
        return defaultValue(this.asiaHostWin);
    }

    public String getCurrTeamLogo() {
        return defaultValue(this.currTeamLogo);
    }

    public String getCurrTeamName() {
        return defaultValue(this.currTeamName);
    }

    public String getDxDesc() {
        String dxDesc = this.dxDesc;
        return dxDesc == null ? "" : dxDesc;
    }

    /**
     * The dx host and guest getters follow the same pattern as their asia counterparts.
     */
    public String getDxGuestDraw() {
        return defaultValue(this.dxGuestDraw);
    }

    public String getDxGuestLost() {
        return defaultValue(this.dxGuestLost);
    }

    public String getDxGuestWin() {
        return defaultValue(this.dxGuestWin);
    }

    public String getDxHostDraw() {
        return defaultValue(this.dxHostDraw);
    }

    public String getDxHostLost() {
        return defaultValue(this.dxHostLost);
    }

    public String getDxHostWin() {
        return defaultValue(this.dxHostWin);
    }

    public String getSameOddMatch() {
        return defaultValue(this.sameOddMatch);
    }

    public String getSize() {
        return defaultValue(this.size);
    }

    /**
     * Returns dxAllLost. The final letter selects the field: A reads lost here, and D and W in the
     * next two read draw and win.
     */
    public String getXDA() {
        return defaultValue(this.dxAllLost);
    }

    /**
     * Reads dxAllDraw with the same null default.
     */
    public String getXDD() {
        return defaultValue(this.dxAllDraw);
    }

    /**
     * Reads dxAllWin; together with the two getters above, it covers the whole dx all-match
     * triple.
     */
    public String getXDW() {
        return defaultValue(this.dxAllWin);
    }

    /**
     * Setters do no defaulting: a null written here is kept and only turned into "" on read, so
     * setting null reads back as "".
     */
    public void setAsiaAllDraw(String asiaAllDraw) {
        this.asiaAllDraw = asiaAllDraw;
    }

    public void setAsiaAllLost(String asiaAllLost) {
        this.asiaAllLost = asiaAllLost;
    }

    public void setAsiaAllWin(String asiaAllWin) {
        this.asiaAllWin = asiaAllWin;
    }

    public void setAsiaDesc(String asiaDesc) {
        this.asiaDesc = asiaDesc;
    }

    public void setAsiaGuestDraw(String asiaGuestDraw) {
        this.asiaGuestDraw = asiaGuestDraw;
    }

    public void setAsiaGuestLost(String asiaGuestLost) {
        this.asiaGuestLost = asiaGuestLost;
    }

    public void setAsiaGuestWin(String asiaGuestWin) {
        this.asiaGuestWin = asiaGuestWin;
    }

    public void setAsiaHostDraw(String asiaHostDraw) {
        this.asiaHostDraw = asiaHostDraw;
    }

    public void setAsiaHostLost(String asiaHostLost) {
        this.asiaHostLost = asiaHostLost;
    }

    public void setAsiaHostWin(String asiaHostWin) {
        this.asiaHostWin = asiaHostWin;
    }

    public void setCurrTeamLogo(String currTeamLogo) {
        this.currTeamLogo = currTeamLogo;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    /**
     * Writes the field read by getXDD; setDxAllLost and setDxAllWin likewise feed getXDA and
     * getXDW.
     */
    public void setDxAllDraw(String dxAllDraw) {
        this.dxAllDraw = dxAllDraw;
    }

    public void setDxAllLost(String dxAllLost) {
        this.dxAllLost = dxAllLost;
    }

    public void setDxAllWin(String dxAllWin) {
        this.dxAllWin = dxAllWin;
    }

    public void setDxDesc(String dxDesc) {
        this.dxDesc = dxDesc;
    }

    public void setDxGuestDraw(String dxGuestDraw) {
        this.dxGuestDraw = dxGuestDraw;
    }

    public void setDxGuestLost(String dxGuestLost) {
        this.dxGuestLost = dxGuestLost;
    }

    public void setDxGuestWin(String dxGuestWin) {
        this.dxGuestWin = dxGuestWin;
    }

    public void setDxHostDraw(String dxHostDraw) {
        this.dxHostDraw = dxHostDraw;
    }

    public void setDxHostLost(String dxHostLost) {
        this.dxHostLost = dxHostLost;
    }

    public void setDxHostWin(String dxHostWin) {
        this.dxHostWin = dxHostWin;
    }

    public void setSameOddMatch(String sameOddMatch) {
        this.sameOddMatch = sameOddMatch;
    }

    /**
     * Stored as a string like every other value here; getSize returns "" until a non-null value is
     * set.
     */
    public void setSize(String size) {
        this.size = size;
    }
}
