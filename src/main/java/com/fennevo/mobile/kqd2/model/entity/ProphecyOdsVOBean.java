package com.fennevo.mobile.kqd2.model.entity;

public class ProphecyOdsVOBean {
    private String playType;
    private String win;
    private String draw;
    private String lose;
    private String hp;

    public String getPlayType() {
        return playType;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public String getHp() {
        return hp;
    }
}
