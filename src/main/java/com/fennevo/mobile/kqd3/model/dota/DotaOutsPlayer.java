package com.fennevo.mobile.kqd3.model.dota;

import com.app.mobile1.ItemTyped;

import java.util.List;

public class DotaOutsPlayer implements ItemTyped {
    private int itemType;
    private List<String> equipmentImgList;
    private String heroImg;
    private String playerCnName;
    private String playerEnName;
    private String statLevel;
    private boolean expandSub;
    private long statKill;
    private long statDeath;
    private long statAssists;
    private String statGold;
    private int camp;
    private String statXpPerMin;
    private String statGoldPerMin;
    private String summonerSpellsOneImg;
    private String summonerSpellsTwoImg;
    private String kda;
    private String statKillSoldier;
    private String statKillSelfSoldier;
    private String participationRate;
    private List<PlayerRune> playerRuneList;
    private String statHeroDamage;
    private String bear;
    private boolean hostFlag;
    private boolean win;

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<String> getEquipmentImgList() {
        return equipmentImgList;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getStatLevel() {
        return statLevel;
    }

    public boolean isExpandSub() {
        return expandSub;
    }

    public void setExpandSub(boolean expandSub) {
        this.expandSub = expandSub;
    }

    public long getStatKill() {
        return statKill;
    }

    public long getStatDeath() {
        return statDeath;
    }

    public long getStatAssists() {
        return statAssists;
    }

    public String getStatGold() {
        return statGold;
    }

    public int getCamp() {
        return camp;
    }

    public String getStatXpPerMin() {
        return statXpPerMin;
    }

    public String getStatGoldPerMin() {
        return statGoldPerMin;
    }

    public String getSummonerSpellsOneImg() {
        return summonerSpellsOneImg;
    }

    public String getSummonerSpellsTwoImg() {
        return summonerSpellsTwoImg;
    }

    public String getKda() {
        return kda;
    }

    public String getStatKillSoldier() {
        return statKillSoldier;
    }

    public String getStatKillSelfSoldier() {
        return statKillSelfSoldier;
    }

    public String getParticipationRate() {
        return participationRate;
    }

    public List<PlayerRune> getPlayerRuneList() {
        return playerRuneList;
    }

    public String getStatHeroDamage() {
        return statHeroDamage;
    }

    public String getBear() {
        return bear;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public boolean isWin() {
        return win;
    }
}
