package com.fennevo.mobile.kqd3.model.dota;

public class CsDataAchieve {
    private String winCount;
    private String r1Count;
    private String r16Count;
    private String win5Count;
    private String win10Count;

    public String getWinCount() {
        return winCount;
    }

    public String getR1Count() {
        return r1Count;
    }

    public String getR16Count() {
        return r16Count;
    }

    public String getWin5Count() {
        return win5Count;
    }

    public String getWin10Count() {
        return win10Count;
    }
}
