package com.fennevo.mobile.kqd3.model.dota;

public class DotaPlayer {
    private int side;
    private String playerPicUrl;
    private String playerName;
    private String kpr;
    private String dpr;
    private String xpm;
    private String gpm;
    private String soldier;
    private String selfSoldier;
    private String kda;
    private String goldPer;
    private String goldDamageRate;
    private String soldierGoldPer;
    private String growthScore;
    private String warScore;
    private String pushOnsScore;
    private String aliveScore;
    private String damageScore;
    private String warRate;
    private String activeNum;
    private String teamBearDamageRate;
    private String battleDamage;
    private String jungleNum;
    private String prop;
    private String clearEyes;

    public int getSide() {
        return side;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getKpr() {
        return kpr;
    }

    public String getDpr() {
        return dpr;
    }

    public String getXpm() {
        return xpm;
    }

    public String getGpm() {
        return gpm;
    }

    public String getSoldier() {
        return soldier;
    }

    public String getSelfSoldier() {
        return selfSoldier;
    }

    public String getKda() {
        return kda;
    }

    public String getGoldPer() {
        return goldPer;
    }

    public String getGoldDamageRate() {
        return goldDamageRate;
    }

    public String getSoldierGoldPer() {
        return soldierGoldPer;
    }

    public String getGrowthScore() {
        return growthScore;
    }

    public String getWarScore() {
        return warScore;
    }

    public String getPushOnsScore() {
        return pushOnsScore;
    }

    public String getAliveScore() {
        return aliveScore;
    }

    public String getDamageScore() {
        return damageScore;
    }

    public String getWarRate() {
        return warRate;
    }

    public String getActiveNum() {
        return activeNum;
    }

    public String getTeamBearDamageRate() {
        return teamBearDamageRate;
    }

    public String getBattleDamage() {
        return battleDamage;
    }

    public String getJungleNum() {
        return jungleNum;
    }

    public String getProp() {
        return prop;
    }

    public String getClearEyes() {
        return clearEyes;
    }
}
