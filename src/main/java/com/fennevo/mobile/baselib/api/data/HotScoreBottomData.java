package com.fennevo.mobile.baselib.api.data;

public class HotScoreBottomData {
    private String type;
    private String value1;
    private String value2;
    private String rate1;
    private String rate2;

    public String getType() {
        return type;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getRate1() {
        return rate1;
    }

    public String getRate2() {
        return rate2;
    }

}
