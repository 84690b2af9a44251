package com.fennevo.mobile.baselib.api.data;

public class Coach {
    private String cnName;
    private String picUrl;
    private Integer age;
    private String nationality;
    private String start;//上任时间
    private String wRate;//胜率

    public String getCnName() {
        return cnName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getAge() {
        return age;
    }

    public String getNationality() {
        return nationality;
    }

    public String getStart() {
        return start;
    }

    public String getWRate() {
        return wRate;
    }

}
