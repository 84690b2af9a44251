package com.fennevo.mobile.common.data.bean;

/**
 * 足球裁判信息
 */
public class FootballJudgeInfo {

    private String name;
    private String picUrl;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
