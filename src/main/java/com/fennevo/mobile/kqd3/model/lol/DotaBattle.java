package com.fennevo.mobile.kqd3.model.lol;

import com.app.mobile1.ItemTyped;

public class DotaBattle implements ItemTyped {
    private int itemType;
    private String itemColorIndex;
    private String heroImg;
    private String heroName;
    private String wRate;
    private String oneBloodRate;
    private String oneTowerRate;
    private String fiveKillRate;
    private String tenKillRate;
    private boolean hostFlag;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getItemColorIndex() {
        return itemColorIndex;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getHeroName() {
        return heroName;
    }

    public String getWRate() {
        return wRate;
    }

    public String getOneBloodRate() {
        return oneBloodRate;
    }

    public String getOneTowerRate() {
        return oneTowerRate;
    }

    public String getFiveKillRate() {
        return fiveKillRate;
    }

    public String getTenKillRate() {
        return tenKillRate;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }
}
