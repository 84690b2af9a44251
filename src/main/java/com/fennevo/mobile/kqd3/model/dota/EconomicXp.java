package com.fennevo.mobile.kqd3.model.dota;

public class EconomicXp {
    private int timing;
    private int economic;
    private int xp;
    private float x;
    private float economicY;
    private float xpY;

    public int getTiming() {
        return timing;
    }

    public int getEconomic() {
        return economic;
    }

    public int getXp() {
        return xp;
    }

    public float getX() {
        return x;
    }

    public float getEconomicY() {
        return economicY;
    }

    public float getXpY() {
        return xpY;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setEconomicY(float economicY) {
        this.economicY = economicY;
    }

    public void setXpY(float xpY) {
        this.xpY = xpY;
    }
}
