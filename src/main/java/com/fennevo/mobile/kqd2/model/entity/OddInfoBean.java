package com.fennevo.mobile.kqd2.model.entity;

public class OddInfoBean {
    private String typeId;
    private String ovalue;
    private String ovalue0;
    private String ovalueNum;
    private String valueForType1;
    private String valueForTypeX;
    private String valueForType2;

    public String getTypeId() {
        return typeId;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }

    public String getOvalueNum() {
        return ovalueNum;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public String getValueForType2() {
        return valueForType2;
    }
}
