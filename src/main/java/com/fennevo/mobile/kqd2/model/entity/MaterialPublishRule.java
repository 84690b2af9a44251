package com.fennevo.mobile.kqd2.model.entity;

public class MaterialPublishRule {
    private long qzLimit;
    private long qpLimit;

    public long getQzLimit() {
        return qzLimit;
    }

    public long getQpLimit() {
        return qpLimit;
    }

    public static class QzEntity {

    }
}
