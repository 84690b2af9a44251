package com.fennevo.mobile.kqd3.model.cs;

import com.app.mobile1.ItemTyped;

public class CsOutsPlayer implements ItemTyped {
    private boolean hostFlag;
    private String title;
    private int itemType;
    private int colorIndex;
    private String playerPicUrl;
    private String playerCnName;
    private String playerEnName;
    private String kills;
    private String deaths;
    private String assists;
    private String adr;
    private String kast;
    private String fkDiff;
    private int helmet;
    private int kevlar;
    private int hasDefusekit;
    private int weaponId;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getKills() {
        return kills;
    }

    public String getDeaths() {
        return deaths;
    }

    public String getAssists() {
        return assists;
    }

    public String getAdr() {
        return adr;
    }

    public String getKast() {
        return kast;
    }

    public String getFkDiff() {
        return fkDiff;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public int getHelmet() {
        return helmet;
    }

    public int getKevlar() {
        return kevlar;
    }

    public int getHasDefusekit() {
        return hasDefusekit;
    }

    public int getWeaponId() {
        return weaponId;
    }

    public String getTitle() {
        return title;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }
}
