package com.fennevo.mobile.kqd3.model.cs;

import com.app.mobile1.ItemTyped;

public class CsLogData implements ItemTyped {
    private int itemType;
    private String playerNick;
    private int typeId;
    private String winner;
    private String playerSide;
    private String ctScore;
    private String tscore;
    private String victimNick;
    private String assistsNick;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPlayerNick() {
        return playerNick;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getWinner() {
        return winner;
    }

    public String getPlayerSide() {
        return playerSide;
    }

    public String getCtScore() {
        return ctScore;
    }

    public String getTscore() {
        return tscore;
    }

    public String getVictimNick() {
        return victimNick;
    }

    public String getAssistsNick() {
        return assistsNick;
    }
}
