package com.fennevo.mobile.kqd1.ui.profile.data;

public class Player {
    private String cnAlias;
    private String height;
    private String weight;
    private String nationality;
    private String picUrl;
    private String cnName;

    public String getCnAlias() {
        return cnAlias;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCnName() {
        return cnName;
    }
}
