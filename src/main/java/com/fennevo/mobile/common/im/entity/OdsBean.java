package com.fennevo.mobile.common.im.entity;

/**
 * 指数推送
 */
public class OdsBean extends PsBean {

    public int bookId;
    public int typeId;
    public String ovalue;
    public String valueForType1;
    public String valueForType2;

    public int getBookId() {
        return bookId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }
}
