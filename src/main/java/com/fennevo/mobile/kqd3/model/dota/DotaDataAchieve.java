package com.fennevo.mobile.kqd3.model.dota;

public class DotaDataAchieve {
    private String winCount;
    private String firstBloodCount;
    private String firstTowerCount;
    private String fiveKillsCount;
    private String tenKillsCount;
    private String smallLongCount;
    private String bigLongCount;

    public String getWinCount() {
        return winCount;
    }

    public String getFirstBloodCount() {
        return firstBloodCount;
    }

    public String getFirstTowerCount() {
        return firstTowerCount;
    }

    public String getFiveKillsCount() {
        return fiveKillsCount;
    }

    public String getTenKillsCount() {
        return tenKillsCount;
    }

    public String getSmallLongCount() {
        return smallLongCount;
    }

    public String getBigLongCount() {
        return bigLongCount;
    }
}
