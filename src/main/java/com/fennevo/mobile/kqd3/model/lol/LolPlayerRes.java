package com.fennevo.mobile.kqd3.model.lol;

import java.util.List;

public class LolPlayerRes {
    private String position;
    private ArrayList<Object> home;
    private ArrayList<Object> away;

    public String getPosition() {
        return position;
    }

    public ArrayList<Object> getHome() {
        return home;
    }

    public ArrayList<Object> getAway() {
        return away;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setHome(ArrayList<Object> home) {
        this.home = home;
    }

    public void setAway(ArrayList<Object> away) {
        this.away = away;
    }

    public static class ArrayList {

    }
}
