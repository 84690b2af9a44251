package com.fennevo.mobile.user.ui.member.bean;

public class GallyBean {
    private String level;
    private int needValue;
    private int toNextVlue;
    private String dwonString;
    private int currentProgress;
    private int getThisLevel;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getNeedValue() {
        return needValue;
    }

    public void setNeedValue(int needValue) {
        this.needValue = needValue;
    }

    public int getToNextVlue() {
        return toNextVlue;
    }

    public void setToNextVlue(int toNextVlue) {
        this.toNextVlue = toNextVlue;
    }

    public String getDwonString() {
        return dwonString;
    }

    public void setDwonString(String dwonString) {
        this.dwonString = dwonString;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setGetThisLevel(int getThisLevel) {
        this.getThisLevel = getThisLevel;
    }

    public int isGetThisLevel() {
        return getThisLevel;
    }
}
