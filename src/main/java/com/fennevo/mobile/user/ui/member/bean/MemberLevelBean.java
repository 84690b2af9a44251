package com.fennevo.mobile.user.ui.member.bean;

public class MemberLevelBean {
    private int currentLevel;
    private int currentLevelValue;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }
}
