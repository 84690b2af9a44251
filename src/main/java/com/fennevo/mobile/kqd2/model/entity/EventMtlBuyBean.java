package com.fennevo.mobile.kqd2.model.entity;

public class EventMtlBuyBean {
    private String proId;
    private String price;
    private String userId;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
