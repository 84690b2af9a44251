package com.fennevo.mobile.common.data.bean;

/**
 * 足球教练信息
 */
public class FootballCoachInfo {

    private String name;
    private String picUrl;
    private String teamLogo;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }
}
