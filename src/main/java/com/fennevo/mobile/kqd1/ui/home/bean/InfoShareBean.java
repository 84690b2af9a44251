package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * One target of the share sheet.
 */
public class InfoShareBean {

    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
