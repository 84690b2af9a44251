package com.fennevo.mobile.kqd3.model;

public class MatchAchieveData {
    private int type;
    private int icon;

    public MatchAchieveData() {
    }

    public MatchAchieveData(int type, int icon) {
        this.type = type;
        this.icon = icon;
    }
}
