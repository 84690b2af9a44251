/*
 * Mutable holder of a match's sport type, status, date string and current index, whose toString
 * labels it CurrMatchBean.
 */
package com.app.mobile1;

public class CurrentMatchInfo {
    public int sportType;
    public int sportStatus;
    public String matchDate;
    public int currIndex;

    @Override
    public String toString() {
        return "CurrMatchBean{" +
                "sportType=" + sportType +
                ", sportStatus=" + sportStatus +
                ", matchDate='" + matchDate + '\'' +
                ", currIndex=" + currIndex +
                '}';
    }
}
