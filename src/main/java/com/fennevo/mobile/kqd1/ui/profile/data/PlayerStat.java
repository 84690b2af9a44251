package com.fennevo.mobile.kqd1.ui.profile.data;

public class PlayerStat {
    private int itemType;
    private String name;
    private String picUrl;
    private int posSection;
    private int contentPos;
    private String shirtNumber;
    private String position;
    private String playerIn;
    private String goal;
    private String assist;

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPosSection() {
        return posSection;
    }

    public int getContentPos() {
        return contentPos;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public String getPlayerIn() {
        return playerIn;
    }

    public String getGoal() {
        return goal;
    }

    public String getAssist() {
        return assist;
    }
}
