package com.fennevo.mobile.kqd3.model.cs;

public class CsPlayer {
    private String rating;
    private String kpr;
    private String dpr;
    private String kast;
    private String impact;
    private String adr;
    private boolean select;
    private String playerPicUrl;
    private String playerCnName;

    public String getRating() {
        return rating;
    }

    public String getKpr() {
        return kpr;
    }

    public String getDpr() {
        return dpr;
    }

    public String getKast() {
        return kast;
    }

    public String getImpact() {
        return impact;
    }

    public String getAdr() {
        return adr;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
