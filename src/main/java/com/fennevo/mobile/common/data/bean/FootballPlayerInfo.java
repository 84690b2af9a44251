package com.fennevo.mobile.common.data.bean;

/**
 * 足球球员基本信息
 */
public class FootballPlayerInfo {

    private String name;
    private String picUrl;
    private String age;
    private String height;
    private String weight;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }
}
