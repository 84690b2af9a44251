package com.fennevo.mobile.kqd3.model.dota;

public class PlayerRune {
    private String iconUrl;
    private String cnNameRune;
    private String enNameRune;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCnNameRune() {
        return cnNameRune;
    }

    public String getEnNameRune() {
        return enNameRune;
    }
}
