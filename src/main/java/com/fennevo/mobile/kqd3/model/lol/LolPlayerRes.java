package com.fennevo.mobile.kqd3.model.lol;

import java.util.List;

public class LolPlayerRes {
    private int position;
    private List<LolPlayer> home;
    private List<LolPlayer> away;

    public int getPosition() {
        return position;
    }

    public List<LolPlayer> getHome() {
        return home;
    }

    public List<LolPlayer> getAway() {
        return away;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHome(List<LolPlayer> home) {
        this.home = home;
    }

    public void setAway(List<LolPlayer> away) {
        this.away = away;
    }

    public static class ArrayList {

    }
}
