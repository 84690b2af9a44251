package com.fennevo.mobile.kqd3.model;

/**
 * One achievement tag of a match: its type code and the icon that shows it.
 */
public class MatchAchieveData {
    private int type;
    private int icon;

    public MatchAchieveData(int type, int icon) {
        this.type = type;
        this.icon = icon;
    }
}
